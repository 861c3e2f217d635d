package com.alrito.common.flatobjects;

import com.alrito.common.constants.Language;
import java.util.Date;

public class FiscalAndHRYearUtil {

    public static Object calcHRPeriodCode(Date arg0, Integer arg1) {
        return null;
    }

    public static Object genHRPeriodName(Date arg0, Language arg1) {
        return null;
    }
}
