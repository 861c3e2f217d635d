package com.alrito.contracts.common.dtos;

public class DTOMasterGroup {
    private String forType;
    private Object legalEntity;
    private Object sector;
    private Object branch;
    private Object department;
    private Object analysisSet;
    private Object viewCapability;
    private Object updateCapability;
    private Object usageCapability;
    private DTOAutoCodingParams autoCodingParams;

    public String getForType() {
        return forType;
    }

    public void setForType(String forType) {
        this.forType = forType;
    }

    public Object getLegalEntity() {
        return legalEntity;
    }

    public Object getSector() {
        return sector;
    }

    public Object getBranch() {
        return branch;
    }

    public Object getDepartment() {
        return department;
    }

    public Object getAnalysisSet() {
        return analysisSet;
    }

    public Object getViewCapability() {
        return viewCapability;
    }

    public Object getUpdateCapability() {
        return updateCapability;
    }

    public Object getUsageCapability() {
        return usageCapability;
    }

    public DTOAutoCodingParams getAutoCodingParams() {
        return autoCodingParams;
    }
}
