package com.alrito.contracts.common.dtos.config.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOCSHShiftLineResult {
    private String paymentMethod;
    private EntityReferenceData paymentMethodType;
    private Object rate;
    private Object systemAmount;
    private Object currency;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public EntityReferenceData getPaymentMethodType() {
        return paymentMethodType;
    }

    public Object getRate() {
        return rate;
    }

    public Object getSystemAmount() {
        return systemAmount;
    }

    public Object getCurrency() {
        return currency;
    }
}
