package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfig {
    private DTOGlobalConfigInfo info;
    private boolean discountLocation;
    private boolean useUpdateEmpInfoDoc;

    public DTOGlobalConfigInfo getInfo() {
        return info;
    }

    public boolean getDiscountLocation() {
        return discountLocation;
    }

    public boolean getUseUpdateEmpInfoDoc() {
        return useUpdateEmpInfoDoc;
    }
}
