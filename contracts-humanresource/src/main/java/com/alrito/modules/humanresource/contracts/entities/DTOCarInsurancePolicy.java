/*
 * Holds a record on top of MasterFileDTO with two Boolean options, references to an offer and a
 * subsidiary, a DTOLegalDoc value, and two line lists of policy rows and installment rows. No
 * method computes anything. Each getter returns the stored field itself, including the live lists,
 * so changes made through a returned list are seen by every later reader.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsurancePolicy extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * This is a Boolean wrapper, so it has three states. Code that unboxes it, as in if
	 * (getAddDriverInsurance()), throws NullPointerException while it is still null.
	 */
	private java.lang.Boolean addDriverInsurance;
	/**
	 * Follows the same three-state rule as addDriverInsurance: FALSE and an unset null are
	 * distinct values here.
	 */
	private java.lang.Boolean addPassengersInsurance;
	/**
	 * An entity reference kept as EntityReferenceData, null until setBasedOnOffer is called.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData basedOnOffer;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsurancePolicyLine> details = new java.util.ArrayList<>();
	/**
	 * Separate from details and with its own row type. Each list starts empty, and each setter
	 * replaces the whole reference.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsPolicyInstallLine> installmentDetails = new java.util.ArrayList<>();
	/**
	 * Has the same DTOLegalDoc type as insurancePeriod on DTOCarInsuranceOfferDoc, and is null
	 * unless set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insuranceDoc;
	/**
	 * Another EntityReferenceData link that starts as null. No check ties it to basedOnOffer.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public java.lang.Boolean getAddDriverInsurance() {
		return addDriverInsurance;
	}

	public void setAddDriverInsurance(java.lang.Boolean addDriverInsurance) {
		this.addDriverInsurance = addDriverInsurance;
	}

	public java.lang.Boolean getAddPassengersInsurance() {
		return addPassengersInsurance;
	}

	public void setAddPassengersInsurance(java.lang.Boolean addPassengersInsurance) {
		this.addPassengersInsurance = addPassengersInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBasedOnOffer() {
		return basedOnOffer;
	}

	public void setBasedOnOffer(com.alrito.common.flatobjects.EntityReferenceData basedOnOffer) {
		this.basedOnOffer = basedOnOffer;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsurancePolicyLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsurancePolicyLine> details) {
		this.details = details;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsPolicyInstallLine> getInstallmentDetails() {
		return installmentDetails;
	}

	public void setInstallmentDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsPolicyInstallLine> installmentDetails) {
		this.installmentDetails = installmentDetails;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getInsuranceDoc() {
		return insuranceDoc;
	}

	public void setInsuranceDoc(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insuranceDoc) {
		this.insuranceDoc = insuranceDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
