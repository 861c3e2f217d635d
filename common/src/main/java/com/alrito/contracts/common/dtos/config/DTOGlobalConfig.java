/*
 * Groups an info object, a discount location string and a boolean flag; only info has a setter, so
 * the other two are read-only here and start as null and false.
 */
package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfig {
    /**
     * This info type is the commonbasic module's DTOGlobalConfigInfo, a different class from the
     * one in this config package.
     */
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo info;
    private String discountLocation;
    private boolean useUpdateEmpInfoDoc;

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo getInfo() {
        return info;
    }

    public void setInfo(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo info) {
        this.info = info;
    }

    public String getDiscountLocation() {
        return discountLocation;
    }

    public boolean getUseUpdateEmpInfoDoc() {
        return useUpdateEmpInfoDoc;
    }
}
