/*
 * Abstract payment line DTO that adds a payment value, a payment date, a payment document
 * reference, a doNotAffectRemaining flag and further Boolean and Date fields to the detail line
 * data of DTODetailLineWithAdditional. Each property is a private field with a getter and a setter
 * that stores the argument as given, with no validation, defaults or copying, so unset properties
 * read back as null. With XmlAccessType.PROPERTY, JAXB reads and writes the values through these
 * getter and setter pairs, so both halves are needed for a value to round-trip.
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

public abstract class GeneratedDTOAbsTRExternalPaymentLine extends DTODetailLineWithAdditional implements Serializable { 	
		

		
	private BigDecimal paymentValue;
	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}
	
	private Boolean b1;
	public Boolean getB1() {
		return this.b1;
	}
	
	private Boolean b2;
	public Boolean getB2() {
		return this.b2;
	}
	
	/**
	 * Boxed Boolean with three states: true, false, and null when never set, so callers must
	 * handle null before unboxing it.
	 */
	private Boolean doNotAffectRemaining;
	public Boolean getDoNotAffectRemaining() {
		return this.doNotAffectRemaining;
	}
	
	private Date date1;
	public Date getDate1() {
		return this.date1;
	}
	
	private Date date2;
	public Date getDate2() {
		return this.date2;
	}
	
	private Date paymentDate;
	public Date getPaymentDate() {
		return this.paymentDate;
	}
	
	private EntityReferenceData paymentDocument;
	public EntityReferenceData getPaymentDocument() {
		return this.paymentDocument;
	}
	
	
				

	public void setB1(Boolean b1) {
		this.b1 =b1;
	}

	public void setB2(Boolean b2) {
		this.b2 =b2;
	}

	public void setDate1(Date date1) {
		this.date1 =date1;
	}

	public void setDate2(Date date2) {
		this.date2 =date2;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining =doNotAffectRemaining;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate =paymentDate;
	}

	public void setPaymentDocument(EntityReferenceData paymentDocument) {
		this.paymentDocument =paymentDocument;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue =paymentValue;
	}


}
