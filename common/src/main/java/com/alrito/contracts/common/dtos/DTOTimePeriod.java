package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public class DTOTimePeriod {
    private BigDecimal value;
    private String uom;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
