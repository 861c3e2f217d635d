/*
 * Holds the stored state of an installment schedule line as plain properties on top of a detail
 * line that carries additional data. Each getter returns its field and each setter assigns it,
 * with no validation, defaulting or cross-field checks. Because of that, remaining, paidValue,
 * systemPaid and paid are not kept consistent with one another here, and callers have to set each
 * one. Every field starts as null.
 */
package com.alrito.modules.education.contracts.details;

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
abstract public class GeneratedDTOAbsEDPaymentScheduleLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Paid amount, stored as given and independent of remaining.
	 */
	private BigDecimal paidValue;
	/**
	 * Percentage stored alongside paymentValue. Nothing here derives one from the other.
	 */
	private BigDecimal paymentPercent;
	/**
	 * Installment amount. The schedule-line adapter exposes it as the net value and writes it
	 * through setNetValue.
	 */
	private BigDecimal paymentValue;
	/**
	 * Outstanding amount, reported as the value to pay and replaced by updateRemaining. Nothing
	 * recomputes it from paymentValue and paidValue.
	 */
	private BigDecimal remaining;
	private BigDecimal systemPaid;
	/**
	 * Boxed flag, so it can be null as well as true or false. fullyPaid passes it through
	 * unchanged.
	 */
	private Boolean paid;
	/**
	 * Due date, read and written by the adapter's fetchDueDate and setDueDate.
	 */
	private Date paymentDate;
	private EntityReferenceData installmentDoc;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	/**
	 * Returned as the line code by the adapter's fetchCode.
	 */
	private String installmentCode;
	private String remarks;

	public BigDecimal getPaidValue() {
		return this.paidValue;
	}

	public BigDecimal getPaymentPercent() {
		return this.paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}

	public BigDecimal getRemaining() {
		return this.remaining;
	}

	public BigDecimal getSystemPaid() {
		return this.systemPaid;
	}

	public Boolean getPaid() {
		return this.paid;
	}

	public Date getPaymentDate() {
		return this.paymentDate;
	}

	public EntityReferenceData getInstallmentDoc() {
		return this.installmentDoc;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public String getInstallmentCode() {
		return this.installmentCode;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public void setInstallmentDoc(EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	public void setPaidValue(BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSystemPaid(BigDecimal systemPaid) {
		this.systemPaid = systemPaid;
	}
}
