/*
 * Adapts a scheduled payment line of a cost document to the shared installment and payment
 * schedule line interfaces by mapping their fetch and set calls onto the generated properties. Due
 * date maps to payment date, net value to payment value, and both value-to-pay and remaining read
 * the same remaining property. Financial paper and paid amount are not stored here.
 */
package com.alrito.modules.realestate.contracts.details;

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
public class DTORECostDocScheduledPayLine extends GeneratedDTORECostDocScheduledPayLine
        implements Serializable, IDTOInstallmentLine, IDTOPaymentScheduleLine {

    public String fetchInstallmentDescription() {
        return getInstallmentDescription();
    }

    /**
     * The amount still to pay is the remaining property, not the payment value, so after
     * updateRemaining it reflects the new remainder.
     */
    public BigDecimal fetchValueToPay() {
        return getRemaining();
    }

    @Override
    public String fetchCode() {
        return getInstallmentCode();
    }

    public Date fetchDueDate() {
        return getPaymentDate();
    }

    /**
     * Reads the payment value, the same property setNetValue writes, so a set followed by a fetch
     * returns the set amount.
     */
    public BigDecimal fetchNetValue() {
        return getPaymentValue();
    }
    public void setDueDate(Date dueDate) {
        this.setPaymentDate(dueDate);
    }
    public void setNetValue(BigDecimal val) {
        this.setPaymentValue(val);
    }

    /**
     * The argument is not stored; fetchPaidAmount reads the generated paid value instead.
     */
    public void setPaidAmount(BigDecimal value) {
    }

    public BigDecimal fetchPaidAmount() {
        return getPaidValue();
    }

    /**
     * Always returns null, and setFinancialPaper keeps nothing.
     */
    public EntityReferenceData fetchFinancialPaper() {
        return null;
    }

    @Override
    public Boolean fullyPaid() {
        return getPaid();
    }

    public BigDecimal fetchRemaining() {
        return getRemaining();
    }

    public void setFinancialPaper(EntityReferenceData financialPaper) {

    }

    /**
     * Writes the remaining property read by both fetchValueToPay and fetchRemaining.
     */
    public void updateRemaining(BigDecimal remaining) {
        this.setRemaining(remaining);
    }

    public Boolean fetchSelected() {
        return getSelected();
    }
}
