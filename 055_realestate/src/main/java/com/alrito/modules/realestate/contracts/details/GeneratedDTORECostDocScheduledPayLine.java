/*
 * Carries the state of one scheduled payment line in private fields, each with a getter and setter
 * that store and return the value as is. Amounts, flags, dates, references, attachments and texts
 * are all independent: no setter updates another field. Any relation between paymentValue,
 * paidValue, remaining and systemPaid, or between paid and paidValue, holds only if callers set
 * each field consistently.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract, so instances come only from a concrete subclass. PROPERTY access makes JAXB read and
 * write each getter/setter pair, and the element names follow the accessor names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECostDocScheduledPayLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal n1;

	private BigDecimal n2;

	private BigDecimal paidValue;

	private BigDecimal paymentPercent;

	private BigDecimal paymentValue;

	private BigDecimal remaining;

	private BigDecimal systemPaid;

	private Boolean b1;

	private Boolean b2;

	private Boolean b3;

	private Boolean paid;

	private Boolean selected;

	/**
	 * A separate property from attachment below. getAttachment returns attachment and
	 * getAttachment1 returns attachment1, so calling the wrong accessor reads the other slot
	 * without any error.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment;

	private Date date1;

	private Date date2;

	/**
	 * Stored by reference: setPaymentDate keeps the caller's Date, so later changes to that Date
	 * object show through getPaymentDate.
	 */
	private java.util.Date paymentDate;

	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;

	private com.alrito.common.flatobjects.EntityReferenceData ref1;

	private com.alrito.common.flatobjects.EntityReferenceData ref2;

	private String installmentCode;

	private String installmentDescription;

	private String remarks;

	private String text1;

	private String text2;

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public BigDecimal getSystemPaid() {
		return systemPaid;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getPaid() {
		return paid;
	}

	public Boolean getSelected() {
		return selected;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public java.util.Date getPaymentDate() {
		return paymentDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public String getInstallmentDescription() {
		return installmentDescription;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment = val;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData val) {
		attachment1 = val;
	}

	public void setB1(Boolean val) {
		b1 = val;
	}

	public void setB2(Boolean val) {
		b2 = val;
	}

	public void setB3(Boolean val) {
		b3 = val;
	}

	public void setDate1(Date val) {
		date1 = val;
	}

	public void setDate2(Date val) {
		date2 = val;
	}

	public void setInstallmentCode(String val) {
		installmentCode = val;
	}

	public void setInstallmentDescription(String val) {
		installmentDescription = val;
	}

	public void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData val) {
		installmentDoc = val;
	}

	public void setN1(BigDecimal val) {
		n1 = val;
	}

	public void setN2(BigDecimal val) {
		n2 = val;
	}

	/**
	 * Stores the flag only; paidValue keeps its previous value whether true, false or null is
	 * passed.
	 */
	public void setPaid(Boolean val) {
		paid = val;
	}

	/**
	 * Does not touch paid or remaining. For example, after setPaymentValue(1000) and
	 * setPaidValue(400), getRemaining still returns whatever was last set, or null, rather than
	 * 600.
	 */
	public void setPaidValue(BigDecimal val) {
		paidValue = val;
	}

	public void setPaymentDate(java.util.Date val) {
		paymentDate = val;
	}

	/**
	 * No scale, rounding or range is applied; the BigDecimal is kept exactly as passed, including
	 * its scale.
	 */
	public void setPaymentPercent(BigDecimal val) {
		paymentPercent = val;
	}

	public void setPaymentValue(BigDecimal val) {
		paymentValue = val;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref1 = val;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData val) {
		ref2 = val;
	}

	public void setRemaining(BigDecimal val) {
		remaining = val;
	}

	public void setRemarks(String val) {
		remarks = val;
	}

	/**
	 * Null, true and false are all accepted and kept distinct; getSelected returns null until this
	 * is called.
	 */
	public void setSelected(Boolean val) {
		selected = val;
	}

	public void setSystemPaid(BigDecimal val) {
		systemPaid = val;
	}

	public void setText1(String val) {
		text1 = val;
	}

	public void setText2(String val) {
		text2 = val;
	}
}
