package com.alrito.contracts.common.dtos.requests;

public class RunMobileHTMLTemplateRequest {
    private String mobileEntityType;
    private String entityNamaId;
    private String loginId;
    private String apiKey;
    private String printerType;
    private String outputFormat;
    private String namaEntity;
    private boolean passwordHash;

    public String getMobileEntityType() {
        return mobileEntityType;
    }

    public void setMobileEntityType(String mobileEntityType) {
        this.mobileEntityType = mobileEntityType;
    }

    public String getEntityNamaId() {
        return entityNamaId;
    }

    public void setEntityNamaId(String entityNamaId) {
        this.entityNamaId = entityNamaId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public String getNamaEntity() {
        return namaEntity;
    }

    public void setNamaEntity(String namaEntity) {
        this.namaEntity = namaEntity;
    }

    public boolean getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(boolean passwordHash) {
        this.passwordHash = passwordHash;
    }
}
