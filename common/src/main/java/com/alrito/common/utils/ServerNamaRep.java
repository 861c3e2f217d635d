package com.alrito.common.utils;

import java.util.Date;

public class ServerNamaRep {

    public static Object dayName(Date arg0) {
        return null;
    }

    public static String htmlToText(Object arg0) {
        return null;
    }
}
