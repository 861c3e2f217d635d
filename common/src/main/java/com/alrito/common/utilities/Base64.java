package com.alrito.common.utilities;

public class Base64 {

    public static Object fromBase64(String arg0) {
        return null;
    }

    public static String toBase64(byte[] arg0) {
        return null;
    }
}
