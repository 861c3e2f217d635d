package com.alrito.contracts.common.dtos.requests;

public class LoginRequest extends ServiceRequest {
    private boolean appLogin;
    private String verificationCode;
    private String otpValue;

    public LoginRequest() {
    }

    public LoginRequest(Object arg0, Object arg1, Object arg2) {
    }

    public LoginRequest(String userId, boolean arg1, boolean remember, Object arg3) {
    }

    public LoginRequest(String arg0, Object arg1) {
    }

    public boolean getAppLogin() {
        return appLogin;
    }

    public void setAppLogin(boolean appLogin) {
        this.appLogin = appLogin;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }
}
