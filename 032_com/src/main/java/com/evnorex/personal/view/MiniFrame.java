package com.evnorex.personal.view;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/** A small window that names the main window's item; the command that opens it may have a key. */
public final class MiniFrame extends JFrame {
    private final JMenuItem command;

    MiniFrame(MainWindow window, JMenuItem command) {
        super(window.getTitle());
        this.command = command;
        add(new JLabel(String.valueOf(MainWindow.getModel().getRecord(window.getCurrentItem(), false, false).getName())));
        pack();
    }

    /** The key code of the key that opens the window, or -1 when it has none. */
    public int getHotKey() {
        KeyStroke key = command.getAccelerator();
        return key == null ? -1 : key.getKeyCode();
    }
}
