package com.alrito.eventbus;

public class EventPropertyFilter {

    public static Object anyValue(String arg0, String arg1) {
        return null;
    }

    public static Object anyValue(String arg0, String arg1, String arg2) {
        return null;
    }
}
