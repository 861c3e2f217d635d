package com.evnorex.personal.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JList;

import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.core.AppContext;

/**
 * The rows of the event picker: one cell for each event that the program holds.
 */
final class EventListModel extends AbstractListModel<EventListCell> {
    private final List<EventListCell> cells = new ArrayList<>();

    EventListModel(JList list) {
        for (CalendarEvent event : AppContext.getInstance().calendarEvent.getEvents()) {
            cells.add(new EventListCell(event));
        }
    }

    public int getSize() {
        return cells.size();
    }

    public EventListCell getElementAt(int index) {
        return cells.get(index);
    }

    /** Shows the key that the row's event was chosen under. */
    void setKey(int index, String key) {
        cells.get(index).setKey(key);
        fireContentsChanged(this, index, index);
    }

    void removeAt(int index) {
        cells.remove(index);
        fireIntervalRemoved(this, index, index);
    }
}
