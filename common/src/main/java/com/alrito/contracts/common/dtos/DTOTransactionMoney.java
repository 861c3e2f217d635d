package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public class DTOTransactionMoney {
    private DTOMoney value;
    private BigDecimal rate;
    private DTOTransactionMoney localAmount;

    public DTOMoney getValue() {
        return value;
    }

    public void setValue(DTOMoney value) {
        this.value = value;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public DTOTransactionMoney getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(DTOTransactionMoney localAmount) {
        this.localAmount = localAmount;
    }

    public DTOTransactionMoney cloneData() {
        return this;
    }

    public void updateNulls() {
    }

    public DTOTransactionMoney multiply(BigDecimal arg0) {
        return this;
    }

    public DTOTransactionMoney subtract(BigDecimal arg0) {
        return this;
    }

    public Integer divide(BigDecimal arg0, int arg1) {
        return null;
    }
}
