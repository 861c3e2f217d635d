/*
 * Carries one loan installment amount as a BigDecimal on top of the fields DTODetailLine supplies.
 * Being abstract, it is only created through a concrete subclass, and JAXB moves the value through
 * its getter and setter.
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
public abstract class GeneratedDTOAbstractLoanInstallmentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Starts null, and nothing here defaults or validates it.
	 */
	private java.math.BigDecimal installmentValue;

	public java.math.BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public void setInstallmentValue(java.math.BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}
}
