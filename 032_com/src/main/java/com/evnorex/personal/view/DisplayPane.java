package com.evnorex.personal.view;

import java.awt.BorderLayout;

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

    public CalendarPanel getCalendarPanel() {
        return calendarPanel;
    }
}
