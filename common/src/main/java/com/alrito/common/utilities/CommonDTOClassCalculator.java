package com.alrito.common.utilities;

public class CommonDTOClassCalculator {

    public static boolean isMaster(String arg0) {
        return false;
    }

    public static Object calcDetailsClass(String arg0, String arg1) {
        return null;
    }
}
