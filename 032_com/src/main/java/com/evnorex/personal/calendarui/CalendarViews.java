package com.evnorex.personal.calendarui;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JList;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.view.MainWindow;

/**
 * The calendar's view of the current item's events in the shown day, week or month (view mode 0,
 * 1 or 2), in the order that the main window's flags give (style 0 by start, 1 by end, 2 by title,
 * 3 by kind; ascending or not).
 */
public final class CalendarViews extends JList<CalendarEvent> {
    private final CalendarController controller;
    private Calendar shown = new GregorianCalendar();
    private int viewMode;

    CalendarViews(CalendarController controller) {
        this.controller = controller;
        addListSelectionListener(e -> controller.refresh());
    }

    public void showDate(Calendar date) {
        shown = (Calendar) date.clone();
        refresh();
    }

    public Calendar getShownDate() {
        return shown;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        refresh();
    }

    public void selectEvent(CalendarEvent event, MouseEvent e) {
        setSelectedValue(event, true);
    }

    public List<CalendarEvent> getSelectedEvents() {
        return getSelectedValuesList();
    }

    /** Shows the events of the period again. */
    public void refresh() {
        int field = viewMode == 0 ? Calendar.DAY_OF_YEAR : viewMode == 1 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
        List<CalendarEvent> shownEvents = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        for (CalendarEvent event : new DataManager(controller.getView()).getEvents(controller.getCurrentItem())) {
            start.setTime(event.getStart());
            if (start.get(Calendar.YEAR) == shown.get(Calendar.YEAR) && start.get(field) == shown.get(field)) {
                shownEvents.add(event);
            }
        }
        Comparator<CalendarEvent> order = new Comparator[] {
            Comparator.comparing(CalendarEvent::getStart), Comparator.comparing(CalendarEvent::getEnd),
            Comparator.comparing(CalendarEvent::getTitle), Comparator.comparingInt(CalendarEvent::getKind)
        }[MainWindow.uiFlags.getStyleIndex()];
        shownEvents.sort(MainWindow.uiFlags.isAscending() ? order : order.reversed());
        setListData(shownEvents.toArray(new CalendarEvent[0]));
    }
}
