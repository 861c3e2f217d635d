package com.alrito.contracts.common.dtos.requests;

public class LoginRequest {
    private boolean appLogin;
    private String verificationCode;
    private String otpId;
    private String otpValue;
    private String ip;
    private Object apiKey;
    private Object loginId;
    private Object passwordHash;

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

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Object getApiKey() {
        return apiKey;
    }

    public void setApiKey(Object apiKey) {
        this.apiKey = apiKey;
    }

    public Object getLoginId() {
        return loginId;
    }

    public void setLoginId(Object loginId) {
        this.loginId = loginId;
    }

    public Object getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(Object passwordHash) {
        this.passwordHash = passwordHash;
    }
}
