/*
 * Result line carrying a payment method name, a reference to its type, a rate, a system amount and
 * a currency reference, each read through a getter.
 */
package com.alrito.contracts.common.dtos.config.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOCSHShiftLineResult {
    private String paymentMethod;
    private EntityReferenceData paymentMethodType;
    /**
     * BigDecimal keeps the exact decimal scale of rates and amounts, with none of the binary
     * rounding that double would bring.
     */
    private java.math.BigDecimal rate;
    private java.math.BigDecimal systemAmount;
    private com.alrito.common.flatobjects.EntityReferenceData currency;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public EntityReferenceData getPaymentMethodType() {
        return paymentMethodType;
    }

    public java.math.BigDecimal getRate() {
        return rate;
    }

    public java.math.BigDecimal getSystemAmount() {
        return systemAmount;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
        return currency;
    }
}
