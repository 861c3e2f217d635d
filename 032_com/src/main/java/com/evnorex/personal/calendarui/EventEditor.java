/*
 * Asks for a new title, prefilled with the old one and labelled with the event's start; cancel
 * changes nothing, otherwise the title is set and the main calendar panel refreshed.
 */
package com.evnorex.personal.calendarui;

import javax.swing.JOptionPane;

import com.evnorex.personal.view.MainWindow;

/**
 * Edits an event's title.
 */
final class EventEditor {
    private EventEditor() {
    }

    static void showEditor(MainWindow view, CalendarEvent event) {
        String title = JOptionPane.showInputDialog(view, event.getStartText(), event.getTitle());
        if (title != null) {
            event.setTitle(title);
            view.getDisplayPane().getCalendarPanel().refresh();
        }
    }
}
