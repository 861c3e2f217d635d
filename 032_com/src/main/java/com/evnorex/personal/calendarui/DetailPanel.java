/*
 * Shows the one event selected in the views as a label's text.
 */
package com.evnorex.personal.calendarui;

import java.util.List;

import javax.swing.JLabel;

/**
 * Shows the selected event: its title, start and end.
 */
final class DetailPanel extends JLabel {
    private final CalendarViews views;

    DetailPanel(CalendarViews views) {
        this.views = views;
    }

    public void update() {
        List<CalendarEvent> selected = views.getSelectedEvents();
        // A single space is shown when zero or several events are selected; exactly one gives its
        // title, start and end.
        setText(selected.size() != 1 ? " " : selected.get(0).getTitle() + "  " + selected.get(0).getStartText()
                + " - " + selected.get(0).getEndText());
    }
}
