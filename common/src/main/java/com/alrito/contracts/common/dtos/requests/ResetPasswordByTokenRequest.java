package com.alrito.contracts.common.dtos.requests;

public class ResetPasswordByTokenRequest extends ServiceRequest {

    public ResetPasswordByTokenRequest() {
    }

    public ResetPasswordByTokenRequest(String loginId, String resetToken, String password, String confirmPassword) {
    }
}
