package com.alrito.common.utils;

public class NaMaLayersConnector {
    private Object instance;

    public Object getInstance() {
        return instance;
    }
}
