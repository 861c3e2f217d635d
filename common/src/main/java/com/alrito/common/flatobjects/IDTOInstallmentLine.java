/*
 * An installment line that a payment schedule fills and reads: setters for its code, dates,
 * amounts and linked documents, and fetch methods for its values. The type, taxes and tracking
 * total default to null, so implementers may leave them out.
 */
package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

public interface IDTOInstallmentLine {

    void setInstallmentCode(String installmentCode);

    void setDueDate(Date dueDate);

    void setPaidAmount(BigDecimal paidAmount);

    EntityReferenceData getInstallmentDoc();

    void setInstallmentDoc(EntityReferenceData installmentDoc);

    void setNetValue(BigDecimal netValue);

    void setFinancialPaper(EntityReferenceData financialPaper);

    BigDecimal fetchRemaining();

    String fetchCode();

    String fetchInstallmentDescription();

    BigDecimal fetchNetValue();

    Date fetchDueDate();

    default String fetchType() { return null; }

    BigDecimal fetchPaidAmount();

    default Object fetchTax1() { return null; }

    default Object fetchTax2() { return null; }

    BigDecimal fetchValueToPay();

    EntityReferenceData fetchFinancialPaper();

    /**
     * Boxed, so an implementation may answer null.
     */
    Boolean fullyPaid();

    default BigDecimal fetchTotalForInstallmentTracking() { return null; }

    void updateRemaining(BigDecimal arg0);
}
