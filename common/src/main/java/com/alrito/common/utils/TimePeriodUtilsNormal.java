package com.alrito.common.utils;

import com.alrito.common.constants.TimePeriodType;
import java.math.BigDecimal;
import java.util.Date;

public class TimePeriodUtilsNormal {

    public static Date addTimePeriodToDate(Date arg0, TimePeriodType arg1, BigDecimal arg2) {
        return null;
    }
}
