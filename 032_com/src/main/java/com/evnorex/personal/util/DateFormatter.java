package com.evnorex.personal.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Dates as the lists show them, in the default locale's short form.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The date, with its time when asked; no date gives an empty text. */
    public static String format(Date date, boolean withTime) {
        if (date == null) {
            return "";
        }
        DateFormat format = withTime ? DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                : DateFormat.getDateInstance(DateFormat.SHORT);
        return format.format(date);
    }
}
