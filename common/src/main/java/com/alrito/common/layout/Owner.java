package com.alrito.common.layout;

public class Owner {

    public static Object entity(String arg0) {
        return null;
    }
}
