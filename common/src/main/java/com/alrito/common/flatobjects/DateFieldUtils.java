package com.alrito.common.flatobjects;

import java.util.Date;

public class DateFieldUtils {

    public static Object serializedDate(Date arg0) {
        return null;
    }

    public static Object deserializeDate(String arg0, Object arg1) {
        return null;
    }

    public static Object deserializeDateAndTime(String arg0, Object arg1) {
        return null;
    }

    public static Date addDaysToDate(int arg0, Date arg1) {
        return null;
    }

    public static Object isDateBetween(Date arg0, Date arg1, Date arg2) {
        return null;
    }

    public static Object isDateBetweenIgnoringNull(Date arg0, Date arg1, Date arg2) {
        return null;
    }

    public static Object getMonthStart() {
        return null;
    }

    public static Date getMonthEnd() {
        return null;
    }

    public static Date getYearStart(Date arg0) {
        return null;
    }

    public static Date getQuarterStart(Date arg0) {
        return null;
    }

    public static Object getMonthStart(Date arg0) {
        return null;
    }

    public static Object serializedDateTime(Date arg0) {
        return null;
    }
}
