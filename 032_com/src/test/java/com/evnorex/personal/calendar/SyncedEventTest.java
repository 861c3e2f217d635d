package com.evnorex.personal.calendar;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.evnorex.common.model.AppState;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.calendarui.EventRepository;
import com.evnorex.personal.remote.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.When;

class SyncedEventTest {
    private final Date start = new GregorianCalendar(2026, 2, 5, 10, 0).getTime();
    private final Date end = new GregorianCalendar(2026, 2, 5, 11, 0).getTime();

    @Test
    void anEventSavedToTheCalendarIsFoundAgainAndLeadsBackToItsDay() {
        CalendarService service = new CalendarService();
        OriginalEvent original = new OriginalEvent();
        When when = new When();
        when.setStartTime(new DateTime(start));
        original.setOriginalStartTime(when);
        original.setHref("local");
        CalendarEvent local = new CalendarEvent("ev1-2", "Dentist", start, end, 0, 0);

        SyncedEvent saved = SyncedEvent.fromOriginalEvent(service, local, original);
        assertEquals(SyncedEvent.buildKey("", start.getTime()), "" + saved.getDate().getTime());

        Map<String, SyncedEvent> loaded = SyncedEvent.loadAll(new AppState(), service);
        assertEquals(1, loaded.size());
        SyncedEvent found = loaded.values().iterator().next();
        assertEquals(start, found.getDate());
        assertSame(saved.getEntry(), found.getEntry());

        EventRepository day = new EventRepository();
        day.add(new CalendarEvent("other", "Lunch", start, end, 0, 0));
        day.add(new CalendarEvent("ev1", "Dentist", start, end, 0, 0));
        CalendarEventEntry remote = new CalendarEventEntry();
        OriginalEvent back = SyncedEvent.buildOriginalEvent(day, remote, local, found);
        assertEquals("ev1", remote.getId());
        assertEquals(start.getTime(), back.getOriginalStartTime().getStartTime().getValue());

        SyncedEvent.deleteAll(service, new SyncedEvent[] {found});
        assertTrue(SyncedEvent.loadAll(new AppState(), service).isEmpty());
    }

    @Test
    void noOriginalEventWhenNoEventOfTheDayMatches() {
        EventRepository day = new EventRepository();
        day.add(new CalendarEvent("ev9", "Done", start, end, 3, 0));
        OriginalEvent original = new OriginalEvent();
        When when = new When();
        when.setStartTime(new DateTime(start));
        original.setOriginalStartTime(when);
        CalendarService service = new CalendarService();
        CalendarEvent local = new CalendarEvent("ev9-1", "Done", start, end, 0, 0);
        SyncedEvent saved = SyncedEvent.fromOriginalEvent(service, local, original);
        assertNull(SyncedEvent.buildOriginalEvent(day, new CalendarEventEntry(), local, saved));
        assertNull(SyncedEvent.fromOriginalEvent(service, local, null));
    }

    @Test
    void anAfternoonEventIsKeyedAndDatedByTheStartOfItsDay() {
        long midnight = new GregorianCalendar(2026, 2, 5).getTimeInMillis();
        long afternoon = new GregorianCalendar(2026, 2, 5, 15, 30).getTimeInMillis();
        assertEquals("ev" + midnight, SyncedEvent.buildKey("ev", afternoon));
        OriginalEvent original = new OriginalEvent();
        When when = new When();
        when.setStartTime(new DateTime(afternoon));
        original.setOriginalStartTime(when);
        CalendarEvent local = new CalendarEvent("ev2-1", "Walk", new Date(afternoon), end, 0, 0);
        assertEquals(midnight, SyncedEvent.fromOriginalEvent(new CalendarService(), local, original).getDate().getTime());
    }
}
