package com.alrito.common.hijri;

import java.util.Date;

public class CalendarUtils {

    public static Object getDaysBetween(Date arg0, Date arg1) {
        return null;
    }

    public CalendarUtils getDaysBetween(Object arg0) {
        return this;
    }
}
