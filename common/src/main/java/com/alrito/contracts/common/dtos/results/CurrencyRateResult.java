/*
 * Carries one rate as a BigDecimal inside a ServiceResponse, so its decimal digits stay exact.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;
import java.math.BigDecimal;

public class CurrencyRateResult extends ServiceResponse {
    private BigDecimal rate;

    public BigDecimal getRate() {
        return rate;
    }
}
