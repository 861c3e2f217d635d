package com.alrito.contracts.common.dtos.config;

public class DTOGlobalConfig {
    private boolean info;
    private boolean discountLocation;

    public boolean getInfo() {
        return info;
    }

    public boolean getDiscountLocation() {
        return discountLocation;
    }
}
