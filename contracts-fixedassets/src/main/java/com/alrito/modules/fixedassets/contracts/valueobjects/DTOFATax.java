/*
 * Carries a tax percentage and a tax value as two independent BigDecimals. Nothing here derives
 * one from the other.
 */
package com.alrito.modules.fixedassets.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFATax implements java.io.Serializable {
	/**
	 * The percentage and the value are set separately, so nothing here keeps them consistent.
	 */
	private java.math.BigDecimal percentage;
	private java.math.BigDecimal value;

	public java.math.BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(java.math.BigDecimal percentage) {
		this.percentage = percentage;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
}
