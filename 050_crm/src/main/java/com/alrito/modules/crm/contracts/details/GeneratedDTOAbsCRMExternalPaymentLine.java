/*
 * Abstract detail-line DTO for an external payment: a payment amount, a payment date and document
 * reference, a doNotAffectRemaining flag, and generic Boolean slots b1 and b2 and Date slots date1
 * and date2. It holds no logic; each accessor reads or writes one field directly. JAXB binds the
 * line through these getter/setter pairs because of property access, so a getter's name fixes its
 * XML element name.
 */
package com.alrito.modules.crm.contracts.details;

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
public abstract class GeneratedDTOAbsCRMExternalPaymentLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * paymentValue
	 */
	private BigDecimal paymentValue;
	/**
	 * b1
	 */
	private Boolean b1;
	/**
	 * b2
	 */
	private Boolean b2;
	/**
	 * doNotAffectRemaining
	 */
	private Boolean doNotAffectRemaining;
	/**
	 * date1
	 */
	private Date date1;
	/**
	 * date2
	 */
	private Date date2;
	/**
	 * paymentDate
	 */
	private Date paymentDate;
	/**
	 * paymentDocument
	 */
	private EntityReferenceData paymentDocument;

	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}

	public Boolean getB1() {
		return this.b1;
	}

	public Boolean getB2() {
		return this.b2;
	}

	/**
	 * Returns the wrapper Boolean, so an unset flag comes back null, and unboxing it into a
	 * boolean throws NullPointerException; callers must handle null explicitly.
	 */
	public Boolean getDoNotAffectRemaining() {
		return this.doNotAffectRemaining;
	}

	public Date getDate1() {
		return this.date1;
	}

	public Date getDate2() {
		return this.date2;
	}

	/**
	 * Returns the stored Date instance itself, not a copy.
	 */
	public Date getPaymentDate() {
		return this.paymentDate;
	}

	public EntityReferenceData getPaymentDocument() {
		return this.paymentDocument;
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
