/*
 * Adapts a return-payment line to IDTOInstallmentLine by routing each fetch and update call onto
 * its generated properties. The amount to pay and the paid amount both read paidValue, and
 * setPaidAmount writes it, so one setter changes both readings.
 */
package com.alrito.modules.realestate.contracts.details;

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
public abstract class DTOAbsREReturnPaymentLine extends GeneratedDTOAbsREReturnPaymentLine implements Serializable, IDTOInstallmentLine {

	public EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	public BigDecimal fetchValueToPay() {
		return getPaidValue();
	}

	@Override
	public String fetchCode() {
		return getInstallmentCode();
	}

	public Date fetchDueDate() {
		return getDueDate();
	}

	public BigDecimal fetchNetValue() {
		return getNetValue();
	}

	public void setPaidAmount(BigDecimal value) {
		setPaidValue(value);

	}

	/**
	 * Always reports not fully paid, even when the stored remaining reaches zero.
	 */
	@Override
	public Boolean fullyPaid() {
		return Boolean.FALSE;
	}

	public BigDecimal fetchPaidAmount() {
		return getPaidValue();
	}

	public String fetchType() {
		return getType();
	}

	/**
	 * Unlike the collect line, remaining is really stored, so a value given to updateRemaining
	 * comes back from fetchRemaining.
	 */
	public BigDecimal fetchRemaining() {
		return getRemaining();

	}

	public void updateRemaining(BigDecimal remaining) {
		setRemaining(remaining);
	}

	public String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}
}
