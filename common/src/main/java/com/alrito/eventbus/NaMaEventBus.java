package com.alrito.eventbus;

public class NaMaEventBus {

    public static Object instance() {
        return null;
    }
}
