package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

public interface IDTOPaymentScheduleLine {

    void setPaymentDate(Date paymentDate);

    BigDecimal getPaymentValue();

    void setPaymentValue(BigDecimal paymentValue);

    void setPaymentPercent(BigDecimal paymentPercent);

    void setDueDate(Date dueDate);

    BigDecimal getRemaining();

    Boolean fetchSelected();
}
