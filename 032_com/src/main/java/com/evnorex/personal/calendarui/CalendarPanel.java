/*
 * Lays out an item's calendar: the controller builds the views, detail panel and tool bar, which
 * sit north, in a centre scroll pane, and south.
 */
package com.evnorex.personal.calendarui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.view.MainWindow;

/**
 * The calendar of an item: tool bar, views and the selected event's details.
 */
public final class CalendarPanel extends JPanel {
    private final CalendarController controller;

    public CalendarPanel(MainWindow view, DataEvent item) {
        super(new BorderLayout());
        controller = new CalendarController(view, item);
        add(controller.toolBar, BorderLayout.NORTH);
        add(new JScrollPane(controller.calendarViews), BorderLayout.CENTER);
        add(controller.detailPanel, BorderLayout.SOUTH);
        refresh();
    }

    public void refresh() {
        // The list is reloaded before the controller updates the tool bar and details, so they
        // read the new list's selection.
        controller.calendarViews.refresh();
        controller.refresh();
    }
}
