/*
 * Carries a calculated subsidiary reference together with two strings describing the other side's
 * subsidiary account, a bag code and an account type. It has no logic of its own.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORVPVTermConfigAccountAndSubsidiarySource implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData calculatedSubsidiary;
	/**
	 * Both other-side values are free strings rather than enums or references. Their accepted
	 * values are therefore decided by the code that reads them, not by this type.
	 */
	private java.lang.String otherSideSubsidAccBagCode;
	private java.lang.String otherSideSubsidAccountType;

	public com.alrito.common.flatobjects.EntityReferenceData getCalculatedSubsidiary() {
		return calculatedSubsidiary;
	}

	public void setCalculatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData calculatedSubsidiary) {
		this.calculatedSubsidiary = calculatedSubsidiary;
	}

	public java.lang.String getOtherSideSubsidAccBagCode() {
		return otherSideSubsidAccBagCode;
	}

	public void setOtherSideSubsidAccBagCode(java.lang.String otherSideSubsidAccBagCode) {
		this.otherSideSubsidAccBagCode = otherSideSubsidAccBagCode;
	}

	public java.lang.String getOtherSideSubsidAccountType() {
		return otherSideSubsidAccountType;
	}

	public void setOtherSideSubsidAccountType(java.lang.String otherSideSubsidAccountType) {
		this.otherSideSubsidAccountType = otherSideSubsidAccountType;
	}
}
