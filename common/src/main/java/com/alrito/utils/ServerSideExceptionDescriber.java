package com.alrito.utils;

import com.alrito.common.constants.Language;
import com.alrito.common.exceptions.NaMaServiceExcepption;

public class ServerSideExceptionDescriber {

    public static Object describeException(NaMaServiceExcepption arg0) {
        return null;
    }

    public static Object describeResult(Object arg0, Language arg1) {
        return null;
    }
}
