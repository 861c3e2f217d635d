/*
 * Represents a local calendar event mirrored to a remote calendar service as two remote entries, a
 * date entry and an href entry, identified by a string key and a date. loadAll rebuilds a map of
 * these from the service. buildOriginalEvent matches a local event against repository events on
 * the synced event's day and fills an OriginalEvent that points at the stored href.
 * fromOriginalEvent then creates both remote entries and wraps them, and deleteAll removes the
 * date entries. Equality and hashing use only key and date.
 */
package com.evnorex.personal.calendar;

import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.When;
import com.evnorex.common.model.AppState;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.calendarui.EventRepository;
import com.evnorex.personal.remote.calendar.CalendarEntry;
import com.evnorex.personal.remote.calendar.CalendarService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.XorStringDecoder;

public final class SyncedEvent {
	
    /**
     * Never null, which the constructor enforces; equals dereferences it directly.
     */
    private final String key;
    
    /**
     * Set to local midnight by fromOriginalEvent, but taken unchanged from the entry value by
     * loadAll.
     */
    private final Date   date;
    
    /**
     * The date entry; deleteAll removes this one.
     */
    private final CalendarEntry entry;
    
    /**
     * Its href is copied into the OriginalEvent built by buildOriginalEvent.
     */
    private final CalendarEntry hrefEntry;

    /**
     * Returns the key of this event
     * 
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the date of this event
     * 
     * @return date
     */
    public Date getDate() {
        return date;
    }

    /**
     * Does nothing.
     */
    public void update(String facilitator, String eventId, Date date) {
    }

    /**
     * Builds a key from the given prefix and the start of the day of the given time.
     */
    public static String buildKey(String facilitator, long date) {
        // Uses the default time zone. HOUR_OF_DAY is set after AM_PM, so it takes precedence and
        // the hour becomes 0. For example, prefix "f" and a time of 14:30 on some day give "f"
        // followed by the millisecond value of 00:00 that day, so any two times on the same local
        // day yield the same key.
        Calendar calendar = Calendar.getInstance();
        
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        
        return facilitator + calendar.getTimeInMillis();
    }

    /**
     * Returns the entry of this event
     * 
     * @return entry
     */
    public CalendarEntry getEntry() {
        return entry;
    }

    private SyncedEvent(String key,
                        Date   date,
                        CalendarEntry entry,
                        CalendarEntry hrefEntry) {
        super();
        
        if (key == null) {
            throw new NullPointerException(XorStringDecoder.decodeXor(""));
        }

        this.key = key;

        this.date      = date;
        this.entry     = entry;
        this.hrefEntry = hrefEntry;
    }

    /**
     * Loads all stored events since 1920, keyed by their event key.
     */
    public static HashMap<String,SyncedEvent> loadAll(AppState state, CalendarService calendarService) {
        HashMap<String,SyncedEvent> events = new HashMap<String,SyncedEvent>();
        Calendar      calendar = Calendar.getInstance();
        
        // Only the year changes and the other fields keep their current values, so the lower bound
        // is today's month, day and time in 1920.
        calendar.set(Calendar.YEAR, 1920);
        
        CalendarEntry entries[] = calendarService.findEntriesSince(XorStringDecoder.decodeXor(""),
                                                                   XorStringDecoder.decodeXor(""),
                                                                   calendar.getTime(),
                                                                   null);
        
        for (int index = 0; index < entries.length; ++index) {
            // A second lookup by id fetches the href entries, and the first is used, so each
            // lookup must return at least one entry.
            CalendarEntry hrefEntries[] = calendarService.findEntries(XorStringDecoder.decodeXor(""),
                                                                      entries[index].getId());
            
            // The key comes from the application state rather than buildKey, and the entry value
            // must be a Date for the cast.
            String      key   = state.resolveKey(entries[index].getId());
            SyncedEvent event = new SyncedEvent(key,
                                                (Date) entries[index].getValue(),
                                                entries[index],
                                                hrefEntries[0]);
            
            // A later entry that resolves to the same key replaces an earlier one.
            events.put(event.getKey(),event);
        }
        
        return events;
    }

    /**
     * Finds the local event on the day of the given synced event whose id
     * prefixes the id of the local event, copies that id to the remote event
     * and returns the matching original event, or null if none matches.
     */
    public static OriginalEvent buildOriginalEvent(EventRepository repository,
                                                   CalendarEventEntry remoteEvent,
                                                   CalendarEvent      localEvent,
                                                   SyncedEvent        event) {
        Calendar      calendar = Calendar.getInstance();
        
        calendar.setTime(event.getDate());
        
        // Only events on the calendar day of the synced event's date are candidates.
        List<?> events = repository.findEvents(calendar,
                                               false);
        
        for (int index = 0; index < events.size(); ++index) {
            CalendarEvent candidateEvent = (CalendarEvent) events.get(index);
            
            // The first candidate in list order wins. A candidate id "abc" matches a local id
            // "abc_x".
            if (localEvent.getId().startsWith(candidateEvent.getId())) {
                remoteEvent.setId(candidateEvent.getId());
                remoteEvent.setIcalUID(candidateEvent.getId());
                
                OriginalEvent originalEvent = new OriginalEvent();
                
                // Keeps the candidate id up to, but not including, the last occurrence of the
                // decoded separator. If there is no occurrence, lastIndexOf returns -1 and
                // substring throws.
                originalEvent.setOriginalId(candidateEvent.getId().substring(0,
                                                                             candidateEvent.getId().lastIndexOf(XorStringDecoder.decodeXor(""))));
                
                When when = new When();
                
                // Start and end are copied as millisecond values.
                when.setStartTime(new DateTime(candidateEvent.getStart().getTime()));
                when.setEndTime(new DateTime(candidateEvent.getEnd().getTime()));
                originalEvent.setOriginalStartTime(when);
                
                originalEvent.setHref(event.hrefEntry.getHref());
                
                return originalEvent;
            }
        }
        
        return null;
    }

    /**
     * Deletes the entry of each given event.
     */
    public static void deleteAll(CalendarService calendarService,
                                 SyncedEvent events[]) {
        for (int index = 0; index < events.length; ++index) {
            // Only the date entry of each event is deleted. A null element throws.
            calendarService.deleteEntry(events[index].entry);
        }
    }

    /**
     * Creates the entries for the given original event and returns the
     * resulting synced event, or null if there is no original event.
     */
    public static SyncedEvent fromOriginalEvent(CalendarService calendarService,
                                                CalendarEvent      localEvent,
                                                OriginalEvent      originalEvent) {
        if (originalEvent != null) {
            Calendar calendar = Calendar.getInstance();
            
            // Applies the same truncation to midnight as buildKey, so the stored date is
            // day-aligned while startDate keeps the full time.
            calendar.setTimeInMillis(originalEvent.getOriginalStartTime().getStartTime().getValue());
            calendar.set(Calendar.AM_PM, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            
            Date          startDate = new Date(originalEvent.getOriginalStartTime()
                                                            .getStartTime()
                                                            .getValue());
            // The date entry gets the full-precision start time, not the midnight value.
            CalendarEntry entry     = calendarService.createDateEntry(XorStringDecoder.decodeXor(""),
                                                                      localEvent.getTitle(),
                                                                      startDate);
            CalendarEntry hrefEntry = calendarService.createHrefEntry(XorStringDecoder.decodeXor(""),
                                                                      localEvent.getTitle(),
                                                                      originalEvent.getHref());
            
            // The key is the local event id, not a buildKey result.
            SyncedEvent event = new SyncedEvent(localEvent.getId(),
                                                calendar.getTime(),
                                                entry,
                                                hrefEntry);
            
            return event;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object rhs) {
        // A null argument also fails instanceof and returns false.
        if (!(rhs instanceof SyncedEvent)) {
            return false;
        }

        SyncedEvent lhs = (SyncedEvent) rhs;

        // entry and hrefEntry are ignored, so two events with the same key and date are equal
        // whatever their remote entries.
        if (!lhs.key.equals(this.key)) {
            return false;
        }

        if (!lhs.date.equals(this.date)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Halves the time until it fits in an int. For example, 1,000,000,000,000 ms is halved
        // nine times to 1,953,125,000. Negative times skip the loop. Equal dates always give equal
        // hashes, which keeps this consistent with equals.
        long tmp = date.getTime();
        while (tmp >= Integer.MAX_VALUE) {
            tmp = tmp/2;
        }
        return (int) tmp;
    }
}
