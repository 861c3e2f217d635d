/*
 * Maps the generated contract payment schedule line DTO onto IDTOPaymentScheduleLine. Generic
 * payment schedule code can then read and update the due date, net value, remaining amount,
 * installment code and description through this line's own fields.
 */
package com.alrito.modules.contracting.contracts.details;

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
public abstract class DTOAbsContrPaymentScheduleLine extends GeneratedDTOAbsContrPaymentScheduleLine
		implements Serializable, IDTOPaymentScheduleLine {

	/**
	 * The value to pay is the remaining amount, the same field that fetchRemaining returns, so
	 * updateRemaining changes both results.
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
	public void setDueDate(Date date) {
		setPaymentDate(date);
	}

	@Override
	public void setNetValue(BigDecimal val) {
		setPaymentValue(val);
	}

	/**
	 * The body is empty, so the paid value is never written here and fetchPaidAmount keeps
	 * returning the stored paidValue.
	 */
	@Override
	public void setPaidAmount(BigDecimal value) {

	}

	/**
	 * Not part of the interface: it exposes the financial paper reference directly.
	 */
	public EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	/**
	 * Reports the stored paid flag as is, without comparing paidValue against paymentValue.
	 */
	public Boolean fullyPaid() {
		return getPaid();
	}
	
	@Override
	public BigDecimal fetchPaidAmount() {
		return getPaidValue();
	}
	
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

	@Override
	public Boolean fetchSelected() {
		return getSelected();
	}

}
