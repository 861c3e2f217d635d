package com.alrito.contracts.common.dtos.config.valueobjects;

public class DTOCSHShiftLineResult {
    private Object paymentMethod;
    private Object paymentMethodType;
    private Object rate;
    private Object systemAmount;
    private Object currency;

    public Object getPaymentMethod() {
        return paymentMethod;
    }

    public Object getPaymentMethodType() {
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
