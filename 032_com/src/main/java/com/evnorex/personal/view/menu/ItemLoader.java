package com.evnorex.personal.view.menu;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import com.evnorex.personal.view.filelist.FileBrowser;

/**
 * Fills the file list's context menu for a browser: open, copy, cut, paste and delete, those
 * that need a selection only while there is one.
 */
public final class ItemLoader {
    private ItemLoader() {
    }

    public static void load(FileBrowser browser) {
        JPopupMenu menu = browser.mainWindow.menus.fileListPopup;
        menu.removeAll();
        boolean selected = browser.hasSelection();
        add(menu, "Open", selected, browser::openSelected);
        add(menu, "Copy", selected, browser::copySelected);
        add(menu, "Cut", selected, browser::cutSelected);
        add(menu, "Paste", true, browser::pasteClipboard);
        add(menu, "Delete", selected, browser::deleteSelected);
    }

    private static void add(JPopupMenu menu, String text, boolean enabled, Runnable action) {
        JMenuItem item = new JMenuItem(text);
        item.setEnabled(enabled);
        item.addActionListener(e -> action.run());
        menu.add(item);
    }
}
