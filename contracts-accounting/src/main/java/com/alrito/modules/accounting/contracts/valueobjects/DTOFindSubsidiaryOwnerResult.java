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
	private java.math.BigDecimal subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiaryRef;

	public java.math.BigDecimal getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(java.math.BigDecimal subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiaryRef() {
		return subsidiaryRef;
	}

	public void setSubsidiaryRef(com.alrito.common.flatobjects.EntityReferenceData subsidiaryRef) {
		this.subsidiaryRef = subsidiaryRef;
	}
}
