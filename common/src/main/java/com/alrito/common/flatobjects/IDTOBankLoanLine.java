package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

/** A line of a bank loan's schedule (an installment or an interest): its date, value, remaining and code. */
public interface IDTOBankLoanLine {

    void setPaymentDate(Date paymentDate);

    void setRemaining(BigDecimal remaining);

    void updateCode(String code);

    void updateValue(BigDecimal value);

    BigDecimal fetchValue();
}
