package com.alrito.contracts.common.dtos.requests;

public class ResetPasswordRequest extends ServiceRequest {

    public ResetPasswordRequest() {
    }

    public ResetPasswordRequest(String loginId, String email, String phoneNumber, Boolean sendEmail, Boolean sendMessage) {
    }
}
