package com.alrito.contracts.common.dtos.requests;

public class ResendOtpRequest {

    public ResendOtpRequest() {
    }

    public ResendOtpRequest(String username, String arg1) {
    }
}
