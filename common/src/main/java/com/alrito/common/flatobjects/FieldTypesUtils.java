package com.alrito.common.flatobjects;

public class FieldTypesUtils {

    public static Object parseString(String arg0, boolean arg1, Object arg2) {
        return null;
    }
}
