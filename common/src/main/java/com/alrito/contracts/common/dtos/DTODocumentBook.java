package com.alrito.contracts.common.dtos;

public class DTODocumentBook {
    private String documentType;
    private Object analysisSet;
    private Object branch;
    private Object department;
    private Object legalEntity;
    private Object sector;
    private Object viewCapability;
    private Object updateCapability;
    private Object usageCapability;
    private Object autoCodingParams;
    private Object bookInfo;
    private Object id;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Object getAnalysisSet() {
        return analysisSet;
    }

    public Object getBranch() {
        return branch;
    }

    public Object getDepartment() {
        return department;
    }

    public Object getLegalEntity() {
        return legalEntity;
    }

    public Object getSector() {
        return sector;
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

    public Object getAutoCodingParams() {
        return autoCodingParams;
    }

    public Object getBookInfo() {
        return bookInfo;
    }

    public Object getId() {
        return id;
    }
}
