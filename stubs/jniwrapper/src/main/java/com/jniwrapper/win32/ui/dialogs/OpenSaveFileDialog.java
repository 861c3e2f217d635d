// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The Windows common file dialog; without Windows it can't be shown. */
public final class OpenSaveFileDialog {
    private final String title;
    private final Options options = new Options();
    private final List<File> files = new ArrayList<>();
    private String filter;

    public OpenSaveFileDialog(Window owner, String title, String initialFolder) {
        this.title = title;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Options getOptions() {
        return options;
    }

    public boolean getOpenFileName() {
        throw new UnsupportedOperationException(title + ": no Windows file dialog on this machine");
    }

    public List<File> getFiles() {
        return files;
    }

    /** How the dialog lets files be chosen. */
    public static final class Options {
        private boolean multiselectionAllowed;

        public void setMultiselectionAllowed(boolean allowed) {
            multiselectionAllowed = allowed;
        }
    }
}
