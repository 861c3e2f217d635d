package com.alrito.contracts.common.dtos.requests;

public class ResetPasswordByTokenRequest {

    public ResetPasswordByTokenRequest() {
    }

    public ResetPasswordByTokenRequest(String loginId, String resetToken, String password, String arg3) {
    }
}
