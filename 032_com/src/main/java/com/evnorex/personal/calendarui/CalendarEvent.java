package com.evnorex.personal.calendarui;

import java.text.DateFormat;
import java.util.Date;

import com.evnorex.personal.calendar.Event;

/**
 * An event in the calendar: its id, title, start and end, its kind (3 for a finished task),
 * how it repeats (0 not at all) and the marker shown beside it.
 */
public class CalendarEvent implements Event {
    private final String id;
    private String title;
    private final Date start;
    private final Date end;
    private final int kind;
    private final int repeatMode;
    public char marker = ' ';

    public CalendarEvent(String id, String title, Date start, Date end, int kind, int repeatMode) {
        this.id = id;
        this.title = title;
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.repeatMode = repeatMode;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStart() {
        return start;
    }

    public Date getStartDate() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public int getKind() {
        return kind;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public String getStartText() {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(start);
    }

    public String getEndText() {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(end);
    }

    /** The title, as lists show the event. */
    @Override
    public String toString() {
        return title;
    }
}
