package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public class DTOMoney {
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }
}
