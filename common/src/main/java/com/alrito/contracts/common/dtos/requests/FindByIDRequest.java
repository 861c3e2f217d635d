package com.alrito.contracts.common.dtos.requests;

public class FindByIDRequest {
    private boolean fromAction;
    private Boolean findDraft;
    private String otherInfo;
    private boolean doNotRememberLoginDimensions;

    public boolean getFromAction() {
        return fromAction;
    }

    public void setFromAction(boolean fromAction) {
        this.fromAction = fromAction;
    }

    public Boolean getFindDraft() {
        return findDraft;
    }

    public void setFindDraft(Boolean findDraft) {
        this.findDraft = findDraft;
    }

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
}
