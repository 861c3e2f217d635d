package com.alrito.common.utils;

public class NaMaLayersConnector {
    private Object instance;

    public Object getInstance() {
        return instance;
    }

    public void setInstance(Object instance) {
        this.instance = instance;
    }

    public static void getInstance() {
    }
}
