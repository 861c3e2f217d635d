package com.alrito.common.utils;

/** The mobile app's answer to a scanned QR text: whether it was handled, and the message to show. */
public class MobileQrResponse {
    private boolean success;
    private String message;

    public static MobileQrResponse failure(String message) {
        MobileQrResponse response = new MobileQrResponse();
        response.message = message;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
