package com.alrito.common.utils;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.utilities.SimpleEntry;
import java.math.BigDecimal;
import java.util.Date;

public class TimePeriodUtils {

    public static Date addTimePeriodToDate(Date arg0, TimePeriodType arg1, BigDecimal arg2) {
        return null;
    }

    public static SimpleEntry<BigDecimal, String> guessPeriod(Date arg0, Date arg1) {
        return null;
    }

    public static Date subtractTimePeriodToDate(Date arg0, TimePeriodType arg1, BigDecimal arg2) {
        return null;
    }

    public static SimpleEntry<BigDecimal, String> calcPeriod(Date arg0, Date arg1) {
        return null;
    }

    public static Object diffInMonthsBetween2Dates(Date arg0, Date arg1) {
        return null;
    }
}
