package com.alrito.common.utilities;

public class MultiKeyHash {
    private Object keys;

    public MultiKeyHash() {
    }

    public MultiKeyHash(Object[] arg0) {
    }

    public Object getKeys() {
        return keys;
    }

    public static MultiKeyHash of(String arg0, Object arg1) {
        return null;
    }
}
