/*
 * Stores three independent values with no logic linking them. The code is free text, the date is a
 * mutable Date held by reference, and the value with percent travel together as one entity
 * reference.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/** An installment of a car insurance offer: its code, date and value with percent. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsOfferInstallLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String installmentCode;
	/**
	 * Stored by reference; Date is mutable, so later edits to the passed object show here.
	 */
	private java.util.Date installmentDate;
	/**
	 * Value and percent share one entity reference, not numeric fields, so arithmetic on them
	 * needs the referenced data.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData installmentValAndPerc;

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	/**
	 * Any String is kept, including null or empty, with no uniqueness check.
	 */
	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public java.util.Date getInstallmentDate() {
		return installmentDate;
	}

	public void setInstallmentDate(java.util.Date installmentDate) {
		this.installmentDate = installmentDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentValAndPerc() {
		return installmentValAndPerc;
	}

	public void setInstallmentValAndPerc(com.alrito.common.flatobjects.EntityReferenceData installmentValAndPerc) {
		this.installmentValAndPerc = installmentValAndPerc;
	}
}
