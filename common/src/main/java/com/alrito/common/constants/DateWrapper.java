package com.alrito.common.constants;

import java.util.Date;

public class DateWrapper {
    private Object dateValue_Long;
    private Object dateValue;

    public DateWrapper() {
    }

    public DateWrapper(Date arg0) {
    }

    public Object getDateValue_Long() {
        return dateValue_Long;
    }

    public Object getDateValue() {
        return dateValue;
    }

    public Date toDate() {
        return null;
    }

    public static Object date(Object arg0) {
        return null;
    }
}
