package com.alrito.common.flatobjects;

import java.math.BigDecimal;

public class IDTOConditionLine {
    private String termCode;
    private EntityReferenceData contractingCondition;
    private boolean paymentMethod;
    private BigDecimal remainingValue;
    private Object paymentValue;
    private Object dueValue;
    private Object paymentPercent;

    public String getTermCode() {
        return termCode;
    }

    public EntityReferenceData getContractingCondition() {
        return contractingCondition;
    }

    public boolean getPaymentMethod() {
        return paymentMethod;
    }

    public BigDecimal getRemainingValue() {
        return remainingValue;
    }

    public Object getPaymentValue() {
        return paymentValue;
    }

    public Object getDueValue() {
        return dueValue;
    }

    public Object getPaymentPercent() {
        return paymentPercent;
    }
}
