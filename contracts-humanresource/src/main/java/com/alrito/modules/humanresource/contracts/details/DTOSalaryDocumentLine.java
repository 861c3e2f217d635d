/*
 * Holds addition, deduction and other decimal amounts for one detail line over DTODetailLine.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryDocumentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.math.BigDecimal addition;
	private java.math.BigDecimal deduction;
	/**
	 * A third amount beside addition and deduction. No total is computed from the three, so for
	 * 100, 30 and 5 each getter returns its own value and callers do any summing.
	 */
	private java.math.BigDecimal other;

	public java.math.BigDecimal getAddition() {
		return addition;
	}

	public void setAddition(java.math.BigDecimal addition) {
		this.addition = addition;
	}

	public java.math.BigDecimal getDeduction() {
		return deduction;
	}

	public void setDeduction(java.math.BigDecimal deduction) {
		this.deduction = deduction;
	}

	public java.math.BigDecimal getOther() {
		return other;
	}

	public void setOther(java.math.BigDecimal other) {
		this.other = other;
	}
}
