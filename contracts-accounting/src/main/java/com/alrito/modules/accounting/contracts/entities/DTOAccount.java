/*
 * Is a master file DTO for an account that adds a currency reference and two String codes, type
 * and subsidiaryType, to MasterFileDTO. The Strings are stored as given. Nothing here restricts
 * them to a set of values or links subsidiaryType to type.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAccount extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * currency is held as an EntityReferenceData, not as an inline currency object, so only what
	 * that reference carries travels with the account.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.lang.String subsidiaryType;
	private java.lang.String type;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.lang.String getSubsidiaryType() {
		return subsidiaryType;
	}

	public void setSubsidiaryType(java.lang.String subsidiaryType) {
		this.subsidiaryType = subsidiaryType;
	}

	public java.lang.String getType() {
		return type;
	}

	public void setType(java.lang.String type) {
		this.type = type;
	}
}
