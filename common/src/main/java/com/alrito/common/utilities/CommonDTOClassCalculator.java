package com.alrito.common.utilities;

public class CommonDTOClassCalculator {

    public static boolean isMaster(String arg0) {
        return false;
    }
}
