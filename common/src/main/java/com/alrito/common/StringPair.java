package com.alrito.common;

public class StringPair {
    private String x;
    private String y;

    public StringPair() {
    }

    public StringPair(String id, String quantitySourceForGenDoc) {
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
