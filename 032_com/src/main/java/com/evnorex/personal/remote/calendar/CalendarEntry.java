package com.evnorex.personal.remote.calendar;

/**
 * An entry of a calendar: a date (its value) or a link (its href) under a title.
 */
public class CalendarEntry {
    private final String id;
    final String type;
    final String title;
    private final Object value;
    private final String href;

    CalendarEntry(String id, String type, String title, Object value, String href) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.value = value;
        this.href = href;
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public String getHref() {
        return href;
    }
}
