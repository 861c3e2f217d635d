package com.alrito.specialserialization;

public class ObjectCreatorUtil {

    public static Object creator(Object arg0) {
        return null;
    }
}
