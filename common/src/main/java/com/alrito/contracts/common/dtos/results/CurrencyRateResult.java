package com.alrito.contracts.common.dtos.results;

public class CurrencyRateResult {
    private Object rate;

    public Object getRate() {
        return rate;
    }
}
