package com.evnorex.personal.calendarui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The calendar's events, found by day.
 */
public class EventRepository {
    protected final List<CalendarEvent> events = new ArrayList<>();

    public void add(CalendarEvent event) {
        events.add(event);
    }

    /**
     * The events that start on the day of the given time, in the order they were added; finished
     * ones (kind 3) only if includeDone.
     */
    public List<CalendarEvent> findEvents(Calendar day, boolean includeDone) {
        List<CalendarEvent> found = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        for (CalendarEvent event : events) {
            start.setTime(event.getStart());
            if (start.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
                    && (includeDone || event.getKind() != 3)) {
                found.add(event);
            }
        }
        return found;
    }
}
