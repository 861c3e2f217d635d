/*
 * Holds one external payment line as an abstract JAXB-bound bean that extends
 * DTODetailLineWithAdditional: the payment's date, document reference and value, plus flags and
 * extra dates. Each field is reached only through a getter/setter pair that stores and returns
 * values as given, with no checks or defaults.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMiscExternalPaymentLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	private Boolean b1;
	private Boolean b2;
	private Date date1;
	private Date date2;
	/**
	 * A boxed Boolean that nothing here reads; null, true and false are all stored as given, and
	 * unboxing null throws NullPointerException.
	 */
	private Boolean doNotAffectRemaining;
	/**
	 * The Date fields are mutable objects kept by reference, so changing one after passing it in
	 * changes this line's value.
	 */
	private Date paymentDate;
	private EntityReferenceData paymentDocument;
	/**
	 * No sign or range check applies, so a zero, negative or null payment value is stored exactly
	 * as passed.
	 */
	private BigDecimal paymentValue;

	public Boolean getB1() {
		return b1;
	}
	public Boolean getB2() {
		return b2;
	}
	public Date getDate1() {
		return date1;
	}
	public Date getDate2() {
		return date2;
	}
	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}
	public Date getPaymentDate() {
		return paymentDate;
	}
	public EntityReferenceData getPaymentDocument() {
		return paymentDocument;
	}
	public BigDecimal getPaymentValue() {
		return paymentValue;
	}
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}
	public void setB2(Boolean b2) {
		this.b2 = b2;
	}
	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	public void setDate2(Date date2) {
		this.date2 = date2;
	}
	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}
	public void setPaymentDocument(EntityReferenceData paymentDocument) {
		this.paymentDocument = paymentDocument;
	}
	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

}
