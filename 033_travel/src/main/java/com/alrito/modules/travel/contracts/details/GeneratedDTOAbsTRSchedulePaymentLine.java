/*
 * Abstract detail-line data object holding ten nullable properties: three texts, a payment date, a
 * paid flag, four decimal amounts and an entity reference. JAXB reads and writes it through its
 * getter and setter pairs, as PROPERTY access selects. No method relates the amounts to each
 * other, so values such as the remaining or paid amount are stored as given, not derived.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTRSchedulePaymentLine extends DTODetailLineWithAdditional implements Serializable {

	private String installmentCode;
	/**
	 * The Date is stored and returned as the same mutable object, so a caller that changes it also
	 * changes this line's value.
	 */
	private Date paymentDate;
	private BigDecimal paidValue;
	/**
	 * Boolean rather than boolean, so a line can hold true, false or no value at all.
	 */
	private Boolean paid;
	private BigDecimal remaining;
	private String installmentDescription;
	/**
	 * paymentPercent and paymentValue are independent fields; setting one never updates the other.
	 */
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	private EntityReferenceData installmentDoc;
	private String remarks;

	public GeneratedDTOAbsTRSchedulePaymentLine() {
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public Boolean getPaid() {
		return paid;
	}

	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public void setInstallmentDescription(String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}


	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
