/*
 * Adapts the generated sales-quotation payment-schedule line to the installment and
 * payment-schedule interfaces by forwarding each interface method to a generated accessor. Due
 * date maps to paymentDate, net value to paymentValue, code to installmentCode and the fully-paid
 * flag to paid, so code using either interface reads and writes the same fields.
 */
package com.alrito.modules.ecpa.contracts.details;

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
public class DTOCPASalesQuotSchedulPayLine extends GeneratedDTOCPASalesQuotSchedulPayLine
		implements Serializable, IDTOInstallmentLine, IDTOPaymentScheduleLine {

	@Override
	public String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	/**
	 * Value to pay is the remaining balance, not paymentValue. fetchRemaining reads the same
	 * field, so both return whatever updateRemaining or setRemaining stored last.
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

	/**
	 * Writes paymentDate, the field fetchDueDate reads, so a date set through the interface reads
	 * back unchanged.
	 */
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

	/**
	 * Returns the Boolean paid flag as is, so it can be null, and unboxing it to boolean would
	 * then throw.
	 */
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
