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

    public static boolean isDateBetweenIgnoringNull(Date arg0, Date arg1, Date arg2) {
        return false;
    }
}
