/*
 * Extends the generated loan interest line with a paid amount for XML binding and Java
 * serialization; its fetch method and its getter read one shared field.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractLoanInterestLine extends com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLoanInterestLine implements java.io.Serializable {
	private java.math.BigDecimal paidAmount;

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public java.math.BigDecimal fetchPaidAmount() {
		// There is no default: this returns null until setPaidAmount has stored a value.
		return getPaidAmount();
	}
}
