package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

public class LocalDateUtils {

    public static Object daysBetween(Date arg0, Date arg1) {
        return null;
    }

    public static BigDecimal minusInHoursSecondsPrecision(Date arg0, Date arg1) {
        return null;
    }

    public static Date dateAfterNDays(Date arg0, Integer arg1) {
        return null;
    }

    public static LocalDate dateToLocalDate(Date arg0) {
        return null;
    }

    public static Date addMonthsToDate(int arg0, Date arg1) {
        return null;
    }

    public static Date localDateToDate(LocalDate arg0) {
        return null;
    }

    public static LocalDateTime dateToLocalDateTime(Date arg0) {
        return null;
    }

    public static Object localDateTimeToDateTime(LocalDateTime arg0) {
        return null;
    }
}
