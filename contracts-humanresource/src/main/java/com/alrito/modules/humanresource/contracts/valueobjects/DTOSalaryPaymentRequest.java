/*
 * Gathers the inputs of a salary payment request as a JAXB and Serializable bean of eight
 * independent fields: dimensions, a fiscal period and year, two document references, an account
 * type string, a term and a value date. No field is defaulted or checked, and no accessor reads
 * another field, so the order of setter calls does not matter.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryPaymentRequest implements java.io.Serializable {
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	/**
	 * Fiscal period and fiscal year are separate references, and nothing here checks that they
	 * agree with each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData fiscalYear;
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	private com.alrito.common.flatobjects.EntityReferenceData partialSalaryPayment;
	/**
	 * A plain String rather than an enum, so any text, empty or null, passes through unchanged.
	 */
	private java.lang.String subsidiaryAccountType;
	private com.alrito.common.flatobjects.EntityReferenceData term;
	/**
	 * The setter stores the given Date object, not a copy, so mutating that Date afterwards also
	 * changes this request's value date.
	 */
	private java.util.Date valueDate;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	public void setFiscalPeriod(com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(com.alrito.common.flatobjects.EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPartialSalaryPayment() {
		return partialSalaryPayment;
	}

	public void setPartialSalaryPayment(com.alrito.common.flatobjects.EntityReferenceData partialSalaryPayment) {
		this.partialSalaryPayment = partialSalaryPayment;
	}

	public java.lang.String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public void setSubsidiaryAccountType(java.lang.String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(com.alrito.common.flatobjects.EntityReferenceData term) {
		this.term = term;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
