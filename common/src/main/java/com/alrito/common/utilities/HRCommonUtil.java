package com.alrito.common.utilities;

import com.alrito.common.flatobjects.LocalDateUtils;
import java.util.Date;

public class HRCommonUtil {

    /** The date that many periods of the type after the start; the loan period types are months (Monthly). */
    public static Date getDate(Date arg0, int arg1, String arg2) {
        return LocalDateUtils.addMonthsToDate(arg1, arg0);
    }
}
