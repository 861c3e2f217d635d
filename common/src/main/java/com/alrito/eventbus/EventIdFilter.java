package com.alrito.eventbus;

public class EventIdFilter {

    public static Object create(String arg0) {
        return null;
    }
}
