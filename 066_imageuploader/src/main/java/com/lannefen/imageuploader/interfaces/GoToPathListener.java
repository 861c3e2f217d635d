package com.lannefen.imageuploader.interfaces;

/** A page-side handler of the path the ShellComboBox applet goes to. */
public interface GoToPathListener extends PathListener {
}
