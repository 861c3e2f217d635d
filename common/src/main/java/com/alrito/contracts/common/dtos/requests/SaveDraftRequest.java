package com.alrito.contracts.common.dtos.requests;

public class SaveDraftRequest<T> {
    private String otherInfo;
    private boolean doNotRememberLoginDimensions;
    private boolean importing;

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

    public boolean getImporting() {
        return importing;
    }

    public void setImporting(boolean importing) {
        this.importing = importing;
    }
}
