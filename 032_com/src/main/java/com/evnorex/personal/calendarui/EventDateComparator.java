/*
 * Orders events by start, earliest first; each argument is cast to CalendarEvent, so any other
 * Event throws ClassCastException.
 */
package com.evnorex.personal.calendarui;

import java.util.Comparator;

import com.evnorex.personal.calendar.Event;

/**
 * Orders calendar events by their start.
 */
final class EventDateComparator implements Comparator<Event> {
    public int compare(Event a, Event b) {
        return ((CalendarEvent) a).getStart().compareTo(((CalendarEvent) b).getStart());
    }
}
