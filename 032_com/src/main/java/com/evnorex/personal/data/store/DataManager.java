package com.evnorex.personal.data.store;

import java.io.File;

import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;

/**
 * The data store of a main window: its folder and the settings file in it.
 */
public class DataManager {
    private final MainWindow owner;

    public DataManager(MainWindow owner) {
        this.owner = owner;
    }

    public String getRootPath() {
        return AppContext.getDataPath();
    }

    public String getSettingsPath() {
        return getRootPath() + File.separator + "settings.css";
    }

    /** A line about the store for the preferences' info pane. */
    public String getInfoText() {
        return new File(getRootPath()).getAbsolutePath();
    }
}
