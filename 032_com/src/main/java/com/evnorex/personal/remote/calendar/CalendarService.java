package com.evnorex.personal.remote.calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The calendar that events are synchronised with. The online calendar account (a sign-in
 * service) is not rebuilt: the entries are kept here, in memory, in the order they were made.
 */
public class CalendarService {
    private final List<CalendarEntry> entries = new ArrayList<>();
    private int lastId;

    public CalendarEntry createDateEntry(String type, String title, Date date) {
        return add(new CalendarEntry(String.valueOf(++lastId), type, title, date, null));
    }

    public CalendarEntry createHrefEntry(String type, String title, String href) {
        return add(new CalendarEntry(String.valueOf(++lastId), type, title, null, href));
    }

    private CalendarEntry add(CalendarEntry entry) {
        entries.add(entry);
        return entry;
    }

    /**
     * The date entries of the type whose title contains the query and whose date lies from since
     * up to until (no end if null).
     */
    public CalendarEntry[] findEntriesSince(String type, String query, Date since, Date until) {
        List<CalendarEntry> found = new ArrayList<>();
        for (CalendarEntry entry : entries) {
            if (entry.type.equals(type) && entry.title.contains(query) && entry.getValue() instanceof Date) {
                Date date = (Date) entry.getValue();
                if (!date.before(since) && (until == null || !date.after(until))) {
                    found.add(entry);
                }
            }
        }
        return found.toArray(new CalendarEntry[0]);
    }

    /** The entries of the type that carry the title of the entry with the given id. */
    public CalendarEntry[] findEntries(String type, String id) {
        String title = null;
        for (CalendarEntry entry : entries) {
            if (entry.getId().equals(id)) {
                title = entry.title;
            }
        }
        List<CalendarEntry> found = new ArrayList<>();
        for (CalendarEntry entry : entries) {
            if (entry.type.equals(type) && entry.title.equals(title)) {
                found.add(entry);
            }
        }
        return found.toArray(new CalendarEntry[0]);
    }

    public void deleteEntry(CalendarEntry entry) {
        entries.remove(entry);
    }
}
