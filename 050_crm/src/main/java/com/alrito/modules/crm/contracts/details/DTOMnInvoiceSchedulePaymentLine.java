/*
 * Adapts the generated invoice schedule-payment line to the shared installment and
 * payment-schedule interfaces by forwarding each interface call to an inherited getter or setter.
 * Code written against those interfaces reads due date, net value, code and description from this
 * row's payment date, payment value, installment code and installment description. The remaining
 * balance sits in one inherited property, which updateRemaining writes and both fetchRemaining and
 * fetchValueToPay read.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoiceSchedulePaymentLine extends GeneratedDTOMnInvoiceSchedulePaymentLine
    implements
    Serializable, IDTOInstallmentLine, IDTOPaymentScheduleLine {

    @Override
    public String fetchInstallmentDescription() {
        return getInstallmentDescription();
    }

    /**
     * The amount to pay is the remaining balance, not the net payment value, so it shrinks as
     * updateRemaining is called.
     */
    @Override
    public BigDecimal fetchValueToPay() {
        return getRemaining();
    }

    @Override
    public String fetchCode() {
        return getInstallmentCode();
    }

    @Override
    public Date fetchDueDate() {
        return getPaymentDate();
    }

    @Override
    public BigDecimal fetchNetValue() {
        return getPaymentValue();
    }

    @Override
    public void setDueDate(Date dueDate) {
        setPaymentDate(dueDate);
    }

    @Override
    public void setNetValue(BigDecimal val) {
        setPaymentValue(val);
    }

    /**
     * Paid amount can't be written through the interface, so fetchPaidAmount keeps returning the
     * inherited paid value whatever is passed here.
     */
    @Override
    public void setPaidAmount(BigDecimal value) {
        // Intentionally ignored
    }

    @Override
    public BigDecimal fetchPaidAmount() {
        return getPaidValue();
    }

    /**
     * No financial paper is kept: this returns null and setFinancialPaper discards its argument,
     * so callers must accept a null reference.
     */
    @Override
    public EntityReferenceData fetchFinancialPaper() {
        return null;
    }

    @Override
    public Boolean fullyPaid() {
        return getPaid();
    }

    @Override
    public BigDecimal fetchRemaining() {
        return getRemaining();
    }

    @Override
    public void setFinancialPaper(EntityReferenceData financialPaper) {
        // Intentionally ignored
    }

    @Override
    public void updateRemaining(BigDecimal remaining) {
        setRemaining(remaining);
    }

    @Override
    public Boolean fetchSelected() {
        return getSelected();
    }
}
