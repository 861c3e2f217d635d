package com.alrito.common.utilities;

public class Countries {

    public static Object all() {
        return null;
    }
}
