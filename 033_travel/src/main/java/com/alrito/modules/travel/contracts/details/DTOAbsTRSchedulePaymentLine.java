/*
 * Abstract scheduled payment line that meets both the installment and payment schedule contracts
 * by routing their methods to inherited properties: due date to payment date, net value to payment
 * value, code and description to the installment fields.
 */
package com.alrito.modules.travel.contracts.details;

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
public abstract class DTOAbsTRSchedulePaymentLine extends GeneratedDTOAbsTRSchedulePaymentLine implements Serializable, IDTOInstallmentLine, IDTOPaymentScheduleLine {

    /**
     * The amount to pay is the remaining balance, not the net value; a net value of 100 with 40
     * remaining yields 40.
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

    @Override
    public void setPaidAmount(BigDecimal value) {

    }

    @Override
    public BigDecimal fetchPaidAmount() {
        return getPaidValue();
    }

    @Override
    public void setFinancialPaper(EntityReferenceData financialPaper) {

    }

    @Override
    public EntityReferenceData fetchFinancialPaper() {
        return null;
    }

    /**
     * Mirrors the inherited paid flag and is not derived from the remaining amount here.
     */
    @Override
    public Boolean fullyPaid() {
        return getPaid();
    }

    /**
     * Same property as fetchValueToPay, so updateRemaining changes both results.
     */
    @Override
    public BigDecimal fetchRemaining() {
        return getRemaining();
    }

    @Override
    public void updateRemaining(BigDecimal remaining) {
        setRemaining(remaining);
    }

    @Override
    public String fetchInstallmentDescription() {
        return getInstallmentDescription();
    }

    /**
     * Always false, so no schedule line reports itself as selected.
     */
    @Override
    public Boolean fetchSelected() {
        return false;
    }
}
