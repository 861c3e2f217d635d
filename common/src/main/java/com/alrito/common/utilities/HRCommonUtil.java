package com.alrito.common.utilities;

import java.util.Date;

public class HRCommonUtil {

    public static Date getDate(Date arg0, int arg1, String arg2) {
        return null;
    }
}
