/*
 * Carries the result of a subsidiary-owner lookup as a mutable bean: one DTOSubsidiaryOwner and
 * one EntityReferenceData, each null until its setter runs.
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
public class DTOFindSubsidiaryOwnerResult implements java.io.Serializable {
	/**
	 * The name is plural, but the type holds a single DTOSubsidiaryOwner object, not a list. JAXB
	 * names its element after the getter property, so renaming the getter changes the XML.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiaryRef;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiaryRef() {
		return subsidiaryRef;
	}

	public void setSubsidiaryRef(com.alrito.common.flatobjects.EntityReferenceData subsidiaryRef) {
		this.subsidiaryRef = subsidiaryRef;
	}
}
