package com.alrito.eventbus;

public class NaMaEventUtils {

    public static boolean isEventInteresting(NaMaEvent2 arg0, EventFilter arg1) {
        return false;
    }
}
