package com.alrito.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class PaymentMethodFeeCalculator {

    /**
     * A payment method's fees on a payment: fees percent of the payment value plus the fixed
     * feesValue, rounded to the currency's decimal places. The fee ranges' text has no format that
     * any caller gives, so ranges are not applied.
     */
    public static BigDecimal calculatePaymentFeesValue(Date valueDate, BigDecimal paymentValue, BigDecimal feesPercent, BigDecimal feesValue, Integer decimalPlaces, String feeRanges, String entityType) {
        BigDecimal percent = feesPercent == null ? BigDecimal.ZERO : feesPercent;
        BigDecimal fixed = feesValue == null ? BigDecimal.ZERO : feesValue;
        BigDecimal payment = paymentValue == null ? BigDecimal.ZERO : paymentValue;
        if (payment.signum() == 0)
            return BigDecimal.ZERO;
        return payment.multiply(percent).divide(BigDecimal.valueOf(100)).add(fixed)
                .setScale(decimalPlaces == null ? 2 : decimalPlaces, RoundingMode.HALF_UP);
    }
}
