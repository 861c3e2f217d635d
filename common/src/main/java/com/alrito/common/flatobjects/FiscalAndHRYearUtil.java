package com.alrito.common.flatobjects;

import com.alrito.common.constants.Language;
import java.util.Date;

public class FiscalAndHRYearUtil {

    public static String calcHRPeriodCode(Date arg0, Integer arg1) {
        return null;
    }

    public static String genHRPeriodName(Date arg0, Language arg1) {
        return null;
    }

    public static String genArName(Date arg0, String arg1) {
        return null;
    }

    public static String genEnName(Date arg0, String arg1) {
        return null;
    }
}
