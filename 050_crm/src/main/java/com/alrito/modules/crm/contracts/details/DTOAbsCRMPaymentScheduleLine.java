/*
 * Adapts a generated payment-schedule line to the installment and payment-schedule line
 * interfaces. Each interface accessor is mapped to a generated property: due date to payment date,
 * net value to payment value, code to installment code, and paid amount to paid value.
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
@SuppressWarnings("serial")
public abstract class DTOAbsCRMPaymentScheduleLine extends GeneratedDTOAbsCRMPaymentScheduleLine
		implements Serializable, IDTOInstallmentLine, IDTOPaymentScheduleLine {


	public String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	/**
	 * The value still to pay is the stored remaining amount, the same field that fetchRemaining
	 * returns and updateRemaining writes.
	 */
	public BigDecimal fetchValueToPay() {
		return getRemaining();
	}

	public String fetchCode() {
		return getInstallmentCode();
	}

	public Date fetchDueDate() {
		return getPaymentDate();
	}

	public BigDecimal fetchNetValue() {
		return getPaymentValue();
	}

	public void setDueDate(Date dueDate) {
		setPaymentDate(dueDate);

	}

	public void setNetValue(BigDecimal val) {
		setPaymentValue(val);

	}

	// The paid amount is derived from the paid value, so it is not set directly
	public void setPaidAmount(BigDecimal value) {
	}

	public BigDecimal fetchPaidAmount() {
		return getPaidValue();
	}

	/**
	 * Always returns null, because no financial paper is stored on this line.
	 */
	public EntityReferenceData fetchFinancialPaper() {
		return null;
	}

	/**
	 * Returns the boxed paid flag unchanged, so callers can get null when the flag is unset.
	 */
	public Boolean fullyPaid() {
		return getPaid();
	}

	public BigDecimal fetchRemaining() {
		return getRemaining();
	}

	/**
	 * Discards its argument, which is why fetchFinancialPaper keeps returning null.
	 */
	public void setFinancialPaper(EntityReferenceData financialPaper) {
	}

	public void updateRemaining(BigDecimal remaining) {
		setRemaining(remaining);
	}

	public Boolean fetchSelected() {
		return getSelected();
	}

}
