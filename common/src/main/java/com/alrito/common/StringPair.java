/*
 * Holds two strings set only by the constructor; the no-argument constructor leaves both null.
 */
package com.alrito.common;

public class StringPair {
    private String x;
    private String y;

    public StringPair() {
    }

    public StringPair(String x, String y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
