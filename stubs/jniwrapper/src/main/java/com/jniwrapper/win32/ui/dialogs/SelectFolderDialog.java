// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui.dialogs;

import java.awt.Window;

/** The Windows shell's folder picker; without Windows it can't be shown. */
public final class SelectFolderDialog {
    private String title;
    private String folder;

    public SelectFolderDialog(Window owner) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public boolean execute() {
        throw new UnsupportedOperationException(title + ": no Windows folder picker on this machine");
    }
}
