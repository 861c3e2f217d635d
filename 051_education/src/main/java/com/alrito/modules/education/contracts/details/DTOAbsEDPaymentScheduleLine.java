/*
 * Adapts an installment schedule line to the shared payment-schedule line interface by mapping
 * each interface call onto the base class's installment properties: remaining, installment code,
 * payment date, payment value and the paid flag.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsEDPaymentScheduleLine extends GeneratedDTOAbsEDPaymentScheduleLine
		implements Serializable, IDTOPaymentScheduleLine {

	public DTOAbsEDPaymentScheduleLine() {
		super();
	}

	/**
	 * The amount to pay is the stored remaining value, not payment value minus paid value. It
	 * stays null until updateRemaining or setRemaining sets it.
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
	 * Calls that set the paid amount are dropped, so paidValue changes only through setPaidValue.
	 */
	@Override
	public void setPaidAmount(BigDecimal value) {
		// not used
	}

	/**
	 * No financial paper is kept, because setFinancialPaper discards its argument, so this always
	 * returns null.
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
	public void setFinancialPaper(EntityReferenceData financialPaper) {
		// ignore it
	}

	@Override
	public void updateRemaining(BigDecimal remaining) {
		setRemaining(remaining);
	}

	@Override
	public String fetchInstallmentDescription() {
		return null;
	}

	/**
	 * A line never reports itself as selected.
	 */
	@Override
	public Boolean fetchSelected() {
		return Boolean.FALSE;
	}

}
