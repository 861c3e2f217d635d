package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class IDTOBankLoanLine {
    private Date paymentDate;
    private BigDecimal remaining;

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public BigDecimal getRemaining() {
        return remaining;
    }

    public void setRemaining(BigDecimal remaining) {
        this.remaining = remaining;
    }

    public void updateCode(String arg0) {
    }

    public void updateValue(BigDecimal arg0) {
    }

    public List fetchValue() {
        return null;
    }
}
