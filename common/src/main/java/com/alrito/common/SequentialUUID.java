package com.alrito.common;

public class SequentialUUID {

    public static Object geenerateStrUUID(int arg0, int arg1) {
        return null;
    }

    public static String guiUUID() {
        return null;
    }
}
