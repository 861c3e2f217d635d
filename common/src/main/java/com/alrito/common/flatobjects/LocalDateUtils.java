package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

public class LocalDateUtils {

    public static Object daysBetween(Date arg0, Date arg1) {
        return null;
    }

    public static BigDecimal minusInHoursSecondsPrecision(Date arg0, Date arg1) {
        return null;
    }

    public static Object dateAfterNDays(Date arg0, Integer arg1) {
        return null;
    }
}
