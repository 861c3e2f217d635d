/*
 * Holds a detail line with an expiry period, a job text and a nationality reference on top of
 * DTODetailLine, for JAXB and Java serialization to carry; no member checks the values or links
 * them to each other.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRVisaHandlingLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * A boxed Integer, so an unset period reads back as null rather than zero, and callers that
	 * unbox it must check for null first.
	 */
	private java.lang.Integer expiryPeriod;
	private java.lang.String job;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;

	public java.lang.Integer getExpiryPeriod() {
		return expiryPeriod;
	}

	public void setExpiryPeriod(java.lang.Integer expiryPeriod) {
		this.expiryPeriod = expiryPeriod;
	}

	public java.lang.String getJob() {
		return job;
	}

	public void setJob(java.lang.String job) {
		this.job = job;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}
}
