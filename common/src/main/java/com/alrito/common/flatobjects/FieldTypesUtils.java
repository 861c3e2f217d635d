package com.alrito.common.flatobjects;

import java.util.Date;

public class FieldTypesUtils {

    public static Object parseString(String arg0, boolean arg1, Object arg2) {
        return null;
    }

    public static Object dateToString(Date arg0) {
        return null;
    }
}
