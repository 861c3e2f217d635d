package com.alrito.common.hijri;

public class HijriDate {
    private Object y;
    private Object m;
    private Object d;

    public Object getY() {
        return y;
    }

    public Object getM() {
        return m;
    }

    public Object getD() {
        return d;
    }
}
