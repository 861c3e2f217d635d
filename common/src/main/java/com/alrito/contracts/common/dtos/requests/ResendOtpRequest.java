package com.alrito.contracts.common.dtos.requests;

public class ResendOtpRequest extends ServiceRequest {

    public ResendOtpRequest() {
    }

    public ResendOtpRequest(String username, String otpId) {
    }
}
