package com.alrito.common.flatobjects;

public class CommonUtils {

    public static Object convertToFlatObjectIfNeeded(Object arg0) {
        return null;
    }
}
