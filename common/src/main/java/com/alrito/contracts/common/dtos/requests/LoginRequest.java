/*
 * The login id, password hash and OTP id go into inherited ServiceRequest fields. The app-login
 * flag, remember-me flag, verification code and OTP value are held here.
 */
package com.alrito.contracts.common.dtos.requests;

public class LoginRequest extends ServiceRequest {
    private boolean appLogin;
    private boolean rememberMe;
    private String verificationCode;
    private String otpValue;

    public LoginRequest() {
    }

    /**
     * The other credential constructors end up here. The implicit ServiceRequest constructor runs
     * first, so these setters overwrite any login values the installed initializer filled in.
     */
    public LoginRequest(String loginId, String passwordHash, String otpId) {
        setLoginId(loginId);
        setPasswordHash(passwordHash);
        setOtpId(otpId);
    }

    public LoginRequest(String loginId, String passwordHash, boolean rememberMe, String otpId) {
        this(loginId, passwordHash, otpId);
        // The only place in this class that sets rememberMe, since the field has no setter.
        this.rememberMe = rememberMe;
    }

    public LoginRequest(String loginId, String passwordHash) {
        // Passes a null OTP id, so the OTP id the initializer may have set is cleared.
        this(loginId, passwordHash, null);
    }

    public boolean getRememberMe() {
        return rememberMe;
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
