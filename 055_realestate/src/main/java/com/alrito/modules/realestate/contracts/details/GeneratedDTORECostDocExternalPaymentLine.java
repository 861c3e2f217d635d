/*
 * Holds one external payment line as plain mutable state: each private field is reached only
 * through its own getter and setter, which store and return the value unchanged, with no
 * validation, defaults or derived results.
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
 * Being abstract, only a concrete subclass can be instantiated. With PROPERTY access, JAXB binds
 * the getter/setter pairs and names the elements after them, so renaming either accessor changes
 * or breaks the XML mapping.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORECostDocExternalPaymentLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal paymentValue;

	private Boolean b1;

	private Boolean b2;

	/**
	 * Same type as the plain Boolean fields. Like every wrapper field here it is null until set,
	 * so unboxing it without a check throws NullPointerException.
	 */
	private java.lang.Boolean doNotAffectRemaining;

	private Date date1;

	private Date date2;

	private java.util.Date paymentDate;

	private com.alrito.common.flatobjects.EntityReferenceData paymentDocument;

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public java.lang.Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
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

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentDocument() {
		return paymentDocument;
	}

	public void setB1(Boolean val) {
		b1 = val;
	}

	public void setB2(Boolean val) {
		b2 = val;
	}

	public void setDate1(Date val) {
		date1 = val;
	}

	public void setDate2(Date val) {
		date2 = val;
	}

	public void setDoNotAffectRemaining(java.lang.Boolean val) {
		doNotAffectRemaining = val;
	}

	public void setPaymentDate(java.util.Date val) {
		paymentDate = val;
	}

	public void setPaymentDocument(com.alrito.common.flatobjects.EntityReferenceData val) {
		paymentDocument = val;
	}

	public void setPaymentValue(BigDecimal val) {
		paymentValue = val;
	}
}
