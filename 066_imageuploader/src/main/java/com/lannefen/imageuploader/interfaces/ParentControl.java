package com.lannefen.imageuploader.interfaces;

import com.lannefen.imageuploader.windows.shellcombobox.ShellComboBox;

/** The uploader applet that a ShellComboBox applet attaches its path combo to. */
public interface ParentControl {

    void attachComboBox(ShellComboBox comboBox);
}
