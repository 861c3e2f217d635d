/*
 * Adapts a scheduled payment line to IDTOInstallmentLine by routing each interface call to a
 * property of its base class: due date to payment date, net value to payment value, paid amount to
 * paid value, and fully paid to the paid flag. The value to pay is read from the remaining amount,
 * which updateRemaining writes. A caller that updates the remaining balance therefore changes what
 * later calls report as still to pay. JAXB binds the class through its getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCExRepScheduledPayLine extends GeneratedDTOSrvCExRepScheduledPayLine implements Serializable, IDTOInstallmentLine {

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

    @Override
    public void setFinancialPaper(EntityReferenceData financialPaper) {
    }

    /**
     * Writes the same property that fetchValueToPay and fetchRemaining read.
     */
    @Override
    public void updateRemaining(BigDecimal remaining) {
        setRemaining(remaining);
    }

	@Override
	public String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}
}
