/*
 * Extends MasterFileDTO with two unvalidated properties: an effect type kept as free text and a
 * fixed BigDecimal value.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODuesLiquidationComponent extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * A plain String, so any text is accepted; no enum or check limits its values.
	 */
	private java.lang.String effectType;
	/**
	 * May be null. BigDecimal.equals compares scale, so 5.0 and 5.00 differ, while compareTo
	 * treats them as equal.
	 */
	private java.math.BigDecimal fixedValue;

	public java.lang.String getEffectType() {
		return effectType;
	}

	public void setEffectType(java.lang.String effectType) {
		this.effectType = effectType;
	}

	public java.math.BigDecimal getFixedValue() {
		return fixedValue;
	}

	public void setFixedValue(java.math.BigDecimal fixedValue) {
		this.fixedValue = fixedValue;
	}
}
