package com.alrito.contracts.common.dtos.results;

import java.math.BigDecimal;

public class CurrencyRateResult {
    private BigDecimal rate;

    public BigDecimal getRate() {
        return rate;
    }
}
