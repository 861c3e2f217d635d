package com.alrito.eventbus;

public class AggregatedFilter {

    public static Object all(Object arg0, Object arg1) {
        return null;
    }
}
