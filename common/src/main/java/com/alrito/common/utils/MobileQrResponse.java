package com.alrito.common.utils;

public class MobileQrResponse {

    public static MobileQrResponse failure(String arg0) {
        return null;
    }
}
