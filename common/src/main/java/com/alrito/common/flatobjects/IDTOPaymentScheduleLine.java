package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

/** A payment schedule line: an installment with a payment date, value and percentage. */
public interface IDTOPaymentScheduleLine extends IDTOInstallmentLine {

    String getInstallmentCode();

    Date getPaymentDate();

    void setPaymentDate(Date paymentDate);

    void setRemarks(String remarks);

    BigDecimal getPaymentValue();

    void setPaymentValue(BigDecimal paymentValue);

    void setPaymentPercent(BigDecimal paymentPercent);

    void setDueDate(Date dueDate);

    BigDecimal getRemaining();

    Boolean fetchSelected();
}
