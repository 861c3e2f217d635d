package com.evnorex.personal.view.action;

import java.util.ArrayList;
import java.util.List;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.view.MainWindow;

/**
 * Loads the items that a list offers.
 */
public final class ItemLoader {
    private ItemLoader() {
    }

    /** A launcher for each item of the store, in the order they were added (the store keeps no hierarchy, so all lie under any parent). */
    public static ActionLauncher[] load(DataEvent parent, boolean showPast, boolean showRepeated) {
        List<ActionLauncher> launchers = new ArrayList<>();
        for (DataEvent item : MainWindow.getModel().getItems()) {
            launchers.add(new ActionLauncher(MainWindow.getModel().getRecord(item, showPast, showRepeated)));
        }
        return launchers.toArray(new ActionLauncher[0]);
    }
}
