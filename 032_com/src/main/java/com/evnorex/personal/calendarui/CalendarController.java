package com.evnorex.personal.calendarui;

import java.util.Calendar;
import java.util.UUID;

import javax.swing.JOptionPane;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.view.MainWindow;

/**
 * Joins the calendar's tool bar, views and detail panel over the events of an item.
 */
public final class CalendarController {
    final CalendarViews calendarViews;
    final DetailPanel detailPanel;
    final CalendarToolBar toolBar;
    private final MainWindow view;
    private final DataEvent item;

    public CalendarController(MainWindow view, DataEvent item) {
        this.view = view;
        this.item = item;
        calendarViews = new CalendarViews(this);
        detailPanel = new DetailPanel(calendarViews);
        toolBar = new CalendarToolBar(this, view);
    }

    MainWindow getView() {
        return view;
    }

    public DataEvent getCurrentItem() {
        return item;
    }

    CalendarViews getSelection() {
        return calendarViews;
    }

    /** Adds an event, named by the user, from 9 to 10 on the shown day. */
    void addEvent() {
        String title = JOptionPane.showInputDialog(view, "Title");
        if (title == null) {
            return;
        }
        Calendar start = (Calendar) calendarViews.getShownDate().clone();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        new DataManager(view).addEvent(item,
                new CalendarEvent(item + "-" + UUID.randomUUID(), title, start.getTime(), end.getTime(), 0, 0));
        calendarViews.refresh();
        refresh();
    }

    void removeEvents() {
        for (CalendarEvent event : calendarViews.getSelectedEvents()) {
            new DataManager(view).removeEvent(item, event);
        }
        calendarViews.refresh();
        refresh();
    }

    /** Brings the tool bar, detail panel and open event lists up to date. */
    void refresh() {
        toolBar.refreshButtons();
        detailPanel.update();
        EventListDialog.refreshFor(item);
    }
}
