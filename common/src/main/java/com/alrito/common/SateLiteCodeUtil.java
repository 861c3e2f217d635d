package com.alrito.common;

public class SateLiteCodeUtil {

    public static void getCodeSateLiteFielIds(String arg0) {
    }
}
