/*
 * Adds one decimal field on top of the document base type. Being abstract, it is only instantiated
 * through a concrete subclass, which carries the property into XML through the inherited getter
 * and setter.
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
public abstract class GeneratedDTOInvestmentDocROIProof extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private java.math.BigDecimal decreasingValueReturn;

	public java.math.BigDecimal getDecreasingValueReturn() {
		return decreasingValueReturn;
	}

	public void setDecreasingValueReturn(java.math.BigDecimal decreasingValueReturn) {
		this.decreasingValueReturn = decreasingValueReturn;
	}
}
