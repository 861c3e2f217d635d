package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public class DTOTransactionMoney {
    private DTOMoney value;
    private BigDecimal rate;
    private BigDecimal localAmount;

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

    public BigDecimal getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(BigDecimal localAmount) {
        this.localAmount = localAmount;
    }

    public DTOTransactionMoney cloneData() {
        return this;
    }

    public void updateNulls() {
    }
}
