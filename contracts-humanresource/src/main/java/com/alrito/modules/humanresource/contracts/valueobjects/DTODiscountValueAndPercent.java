/*
 * Pairs a discount percent with a discount value, as two BigDecimal fields.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODiscountValueAndPercent implements java.io.Serializable {
	/**
	 * The two values are stored independently: nothing here derives one from the other or keeps
	 * them consistent. Both start null.
	 */
	private java.math.BigDecimal percent;
	private java.math.BigDecimal value;

	public java.math.BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(java.math.BigDecimal percent) {
		this.percent = percent;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
}
