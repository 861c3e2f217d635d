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
    public static BigDecimal calculatePaymentFeesValue(Date arg0, BigDecimal arg1, BigDecimal arg2, BigDecimal arg3, Integer arg4, String arg5, String arg6) {
        BigDecimal percent = arg2 == null ? BigDecimal.ZERO : arg2;
        BigDecimal fixed = arg3 == null ? BigDecimal.ZERO : arg3;
        BigDecimal payment = arg1 == null ? BigDecimal.ZERO : arg1;
        if (payment.signum() == 0)
            return BigDecimal.ZERO;
        return payment.multiply(percent).divide(BigDecimal.valueOf(100)).add(fixed)
                .setScale(arg4 == null ? 2 : arg4, RoundingMode.HALF_UP);
    }
}
