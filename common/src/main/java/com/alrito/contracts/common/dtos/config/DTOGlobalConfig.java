package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfig {
    private DTOGlobalConfigInfo info;
    private String discountLocation;
    private boolean useUpdateEmpInfoDoc;

    public DTOGlobalConfigInfo getInfo() {
        return info;
    }

    public void setInfo(DTOGlobalConfigInfo info) {
        this.info = info;
    }

    public String getDiscountLocation() {
        return discountLocation;
    }

    public boolean getUseUpdateEmpInfoDoc() {
        return useUpdateEmpInfoDoc;
    }
}
