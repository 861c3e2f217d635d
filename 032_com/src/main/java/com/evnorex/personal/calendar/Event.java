package com.evnorex.personal.calendar;

/**
 * An event of the calendar.
 */
public interface Event {
    String getId();

    String getTitle();
}
