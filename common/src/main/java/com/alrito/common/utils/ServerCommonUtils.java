package com.alrito.common.utils;

import com.alrito.common.exceptions.NaMaServiceExcepption;

public class ServerCommonUtils {

    public static Object create(NaMaServiceExcepption arg0) {
        return null;
    }
}
