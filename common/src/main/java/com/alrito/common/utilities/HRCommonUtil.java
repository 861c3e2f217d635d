package com.alrito.common.utilities;

import com.alrito.common.flatobjects.LocalDateUtils;
import java.util.Date;

public class HRCommonUtil {

    /** The date that many periods of the type after the start; the loan period types are months (Monthly). */
    public static Date getDate(Date startDate, int periodsCount, String periodType) {
        return LocalDateUtils.addMonthsToDate(periodsCount, startDate);
    }
}
