package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfig {
    private Object info;
    private boolean discountLocation;
    private boolean useUpdateEmpInfoDoc;

    public Object getInfo() {
        return info;
    }

    public boolean getDiscountLocation() {
        return discountLocation;
    }

    public boolean getUseUpdateEmpInfoDoc() {
        return useUpdateEmpInfoDoc;
    }
}
