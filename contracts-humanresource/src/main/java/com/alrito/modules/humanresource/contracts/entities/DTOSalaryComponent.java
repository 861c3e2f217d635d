/*
 * Carries one salary component as a MasterFileDTO: references to a calculation formula, a
 * component type and a second effect-type reference, plus a string effect type, a BigDecimal value
 * and a string value method. Each property is a plain field behind a getter and setter that runs
 * no checks. Nulls therefore pass straight through, and no field is derived from another.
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
public class DTOSalaryComponent extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData compCalculationFormula;
	private com.alrito.common.flatobjects.EntityReferenceData componentType;
	/**
	 * Held as a free string rather than a reference, so nothing here looks up or limits its value.
	 */
	private java.lang.String effectType;
	private com.alrito.common.flatobjects.EntityReferenceData otherDuesLiquidEffectType;
	/**
	 * BigDecimal keeps the amount exact. It starts null, not zero, so a reader that adds to it
	 * must handle the unset case first.
	 */
	private java.math.BigDecimal value;
	private java.lang.String valueMethod;

	public com.alrito.common.flatobjects.EntityReferenceData getCompCalculationFormula() {
		return compCalculationFormula;
	}

	public void setCompCalculationFormula(com.alrito.common.flatobjects.EntityReferenceData compCalculationFormula) {
		this.compCalculationFormula = compCalculationFormula;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getComponentType() {
		return componentType;
	}

	public void setComponentType(com.alrito.common.flatobjects.EntityReferenceData componentType) {
		this.componentType = componentType;
	}

	public java.lang.String getEffectType() {
		return effectType;
	}

	public void setEffectType(java.lang.String effectType) {
		this.effectType = effectType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOtherDuesLiquidEffectType() {
		return otherDuesLiquidEffectType;
	}

	public void setOtherDuesLiquidEffectType(com.alrito.common.flatobjects.EntityReferenceData otherDuesLiquidEffectType) {
		this.otherDuesLiquidEffectType = otherDuesLiquidEffectType;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}

	public java.lang.String getValueMethod() {
		return valueMethod;
	}

	public void setValueMethod(java.lang.String valueMethod) {
		this.valueMethod = valueMethod;
	}
}
