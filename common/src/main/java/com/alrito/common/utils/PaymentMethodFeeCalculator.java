package com.alrito.common.utils;

import java.math.BigDecimal;
import java.util.Date;

public class PaymentMethodFeeCalculator {

    public static BigDecimal calculatePaymentFeesValue(Date arg0, BigDecimal arg1, BigDecimal arg2, BigDecimal arg3, Integer arg4, String arg5, String arg6) {
        return null;
    }
}
