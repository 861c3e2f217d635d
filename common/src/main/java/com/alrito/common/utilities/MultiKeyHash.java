package com.alrito.common.utilities;

public class MultiKeyHash {

    public static Object of(String arg0, Object arg1) {
        return null;
    }
}
