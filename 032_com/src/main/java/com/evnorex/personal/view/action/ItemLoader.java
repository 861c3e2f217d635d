package com.evnorex.personal.view.action;

import java.awt.Container;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.view.MainWindow;

/**
 * Loads the items that a list offers.
 */
public final class ItemLoader {
    private ItemLoader() {
    }

    /**
     * Shows the store's names in the pane, from the offset on, the selected item's in bold; with a
     * filter, only those that hold it. The store keeps no hierarchy, so the depth asks for nothing.
     */
    public static void loadItems(Container pane, String filter, int offset, DataEvent selected, short depth, boolean clear) {
        if (clear) {
            pane.removeAll();
        }
        List<DataEvent> items = MainWindow.getModel().getItems();
        for (DataEvent item : items.subList(Math.min(offset, items.size()), items.size())) {
            String name = String.valueOf(MainWindow.getModel().getRecord(item, false, false).getName());
            if (filter == null || name.contains(filter)) {
                JLabel label = new JLabel(name);
                label.setFont(label.getFont().deriveFont(item.equals(selected) ? Font.BOLD : Font.PLAIN));
                pane.add(label);
            }
        }
        pane.revalidate();
    }

    /** Shows the names of the links of the window's item in the pane; with a filter, only those that hold it. */
    public static void loadLinks(Container pane, String filter, short depth) {
        pane.removeAll();
        MainWindow window = (MainWindow) MainWindow.getOwnerFrame();
        for (String name : MainWindow.getModel().getLinks(window.getCurrentItem()).keySet()) {
            if (filter == null || name.contains(filter)) {
                pane.add(new JLabel(name));
            }
        }
        pane.revalidate();
    }

    /** The items' icons, colours, fonts, styles, types and tags come from the settings: each reload shows the window in them anew. */
    public static void reloadIcons() {
        applySettings();
    }

    public static void reloadColors() {
        applySettings();
    }

    public static void reloadFonts() {
        applySettings();
    }

    public static void reloadStyles() {
        applySettings();
    }

    public static void reloadTypes() {
        applySettings();
    }

    public static void reloadTags() {
        applySettings();
    }

    private static void applySettings() {
        MainWindow window = (MainWindow) MainWindow.getOwnerFrame();
        if (window != null) {
            window.applySettings();
        }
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
