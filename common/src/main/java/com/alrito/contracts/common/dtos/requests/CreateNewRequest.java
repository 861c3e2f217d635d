package com.alrito.contracts.common.dtos.requests;

public class CreateNewRequest {
    private String otherInfo;
    private boolean doNotRememberLoginDimensions;

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public boolean getDoNotRememberLoginDimensions() {
        return doNotRememberLoginDimensions;
    }

    public void setDoNotRememberLoginDimensions(boolean doNotRememberLoginDimensions) {
        this.doNotRememberLoginDimensions = doNotRememberLoginDimensions;
    }

    public Object userAndPasswordIfNotEmpty(String arg0, String arg1) {
        return null;
    }

    public static CreateNewRequest forImport(String arg0) {
        return null;
    }
}
