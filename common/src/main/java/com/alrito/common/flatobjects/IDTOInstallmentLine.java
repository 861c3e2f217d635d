package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

public interface IDTOInstallmentLine {

    void setInstallmentCode(Object installmentCode);

    void setDueDate(Object dueDate);

    void setPaidAmount(BigDecimal paidAmount);

    EntityReferenceData getInstallmentDoc();

    void setInstallmentDoc(EntityReferenceData installmentDoc);

    void setNetValue(Object netValue);

    void setFinancialPaper(Object financialPaper);

    BigDecimal fetchRemaining();

    String fetchCode();

    Object fetchInstallmentDescription();

    Object fetchNetValue();

    Date fetchDueDate();

    Object fetchType();

    Object fetchPaidAmount();

    Object fetchTax1();

    Object fetchTax2();

    BigDecimal fetchValueToPay();

    Object fetchFinancialPaper();

    boolean fullyPaid();

    Object fetchTotalForInstallmentTracking();

    void updateRemaining(BigDecimal arg0);
}
