package com.alrito.common;

public class StringPair {
    private String x;
    private Object y;

    public StringPair() {
    }

    public StringPair(String id, String quantitySourceForGenDoc) {
    }

    public String getX() {
        return x;
    }

    public Object getY() {
        return y;
    }
}
