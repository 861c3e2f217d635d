package com.evnorex.personal.view.action;

import java.awt.Desktop;
import java.io.File;

import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;

/**
 * Opens an item of a list; and opens the pages of the program's help.
 */
public final class ActionLauncher {
    private final RecordItem record;

    public ActionLauncher(RecordItem record) {
        this.record = record;
    }

    public RecordItem getRecord() {
        return record;
    }

    /** Opens the help page of the number (help/NUMBER.html in the installation) in the browser. */
    public static void launch(MainWindow owner, int page) {
        File file = new File(AppContext.getBasePath() + "help" + File.separator + page + ".html");
        try {
            Desktop.getDesktop().browse(file.toURI());
        } catch (Exception e) {
            MainWindow.showMessage(file.getPath());
        }
    }
}
