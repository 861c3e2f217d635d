package com.alrito.contracts.common.dtos.requests;

import jakarta.activation.DataHandler;

public class ChangePasswordRequest extends ServiceRequest {
    private String mobileNumber;
    private String userIdToChangePasswordFor;
    private String newPassword;
    private String confirmPassword;
    private DataHandler imageData;
    private String imageName;

    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(String id, String newPassword, String confirmNewPassword, String userEmail, String emailPassword, Boolean arg5, Boolean arg6, Boolean arg7, DataHandler arg8, String arg9, String arg10, Boolean arg11) {
        this.userIdToChangePasswordFor = id;
        this.newPassword = newPassword;
        this.confirmPassword = confirmNewPassword;
    }

    public ChangePasswordRequest(String id, String newPassword, String confirmNewPassword, boolean arg3) {
        this.userIdToChangePasswordFor = id;
        this.newPassword = newPassword;
        this.confirmPassword = confirmNewPassword;
    }

    public ChangePasswordRequest(String id, String newPassword, String confirmNewPassword, Object arg3, Object arg4, Boolean passwordMustBeChanged, Boolean arg6, Boolean arg7, Object arg8, Object arg9, Object arg10, Object arg11) {
        this.userIdToChangePasswordFor = id;
        this.newPassword = newPassword;
        this.confirmPassword = confirmNewPassword;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserIdToChangePasswordFor() {
        return userIdToChangePasswordFor;
    }

    public void setUserIdToChangePasswordFor(String userIdToChangePasswordFor) {
        this.userIdToChangePasswordFor = userIdToChangePasswordFor;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public DataHandler getImageData() {
        return imageData;
    }

    public void setImageData(DataHandler imageData) {
        this.imageData = imageData;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
