package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import com.evnorex.personal.calendarui.CalendarPanel;

/**
 * The main window's content: the calendar of its item.
 */
public final class DisplayPane extends JPanel {
    private final CalendarPanel calendarPanel;

    DisplayPane(CalendarPanel calendarPanel) {
        super(new BorderLayout());
        this.calendarPanel = calendarPanel;
        add(calendarPanel, BorderLayout.CENTER);
    }

    /** Shows the calendar anew; it lays itself out on each refresh, so neither a new layout nor an animation is asked for. */
    public void refresh(boolean relayout, boolean animate) {
        calendarPanel.refresh();
    }

    public void applyBackgroundColor(Color color) {
        setBackground(color);
        calendarPanel.setBackground(color);
    }

    public CalendarPanel getCalendarPanel() {
        return calendarPanel;
    }
}
