package com.alrito.utils;

import com.alrito.common.exceptions.NaMaServiceExcepption;

public class ServerSideExceptionDescriber {

    public static Object describeException(NaMaServiceExcepption arg0) {
        return null;
    }
}
