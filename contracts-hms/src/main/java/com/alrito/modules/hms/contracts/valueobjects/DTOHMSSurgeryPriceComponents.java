/*
 * Carries a serializable, JAXB-bound set of five surgery price parts: anesthesia fees, open
 * surgery, other, surgeon assistant and surgeon fees, each stored next to a matching cost value.
 * Nothing here computes, defaults or checks them, so every field starts null and stays as set.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSSurgeryPriceComponents implements java.io.Serializable {
	/**
	 * Each amount field pairs with a ...CostValue field; the two are set independently and nothing
	 * keeps them consistent.
	 */
	private java.math.BigDecimal anesthesiaFees;
	private java.math.BigDecimal anesthesiaFeesCostValue;
	private java.math.BigDecimal openSurgery;
	private java.math.BigDecimal openSurgeryCostValue;
	private java.math.BigDecimal other;
	private java.math.BigDecimal otherCostValue;
	/**
	 * This cost field is named surgeonAssistCostValue, not after surgeonAssistant. With property
	 * access JAXB takes the element name from the getter, so clients must use exactly this name.
	 */
	private java.math.BigDecimal surgeonAssistCostValue;
	private java.math.BigDecimal surgeonAssistant;
	private java.math.BigDecimal surgeonFees;
	private java.math.BigDecimal surgeonFeesCostValue;

	/**
	 * Unlike DTOHMSServicePrice, this type has no updateNulls, so a caller adding these BigDecimal
	 * parts must replace nulls first or BigDecimal.add will throw.
	 */
	public java.math.BigDecimal getAnesthesiaFees() {
		return anesthesiaFees;
	}

	public void setAnesthesiaFees(java.math.BigDecimal anesthesiaFees) {
		this.anesthesiaFees = anesthesiaFees;
	}

	public java.math.BigDecimal getAnesthesiaFeesCostValue() {
		return anesthesiaFeesCostValue;
	}

	public void setAnesthesiaFeesCostValue(java.math.BigDecimal anesthesiaFeesCostValue) {
		this.anesthesiaFeesCostValue = anesthesiaFeesCostValue;
	}

	public java.math.BigDecimal getOpenSurgery() {
		return openSurgery;
	}

	public void setOpenSurgery(java.math.BigDecimal openSurgery) {
		this.openSurgery = openSurgery;
	}

	public java.math.BigDecimal getOpenSurgeryCostValue() {
		return openSurgeryCostValue;
	}

	public void setOpenSurgeryCostValue(java.math.BigDecimal openSurgeryCostValue) {
		this.openSurgeryCostValue = openSurgeryCostValue;
	}

	public java.math.BigDecimal getOther() {
		return other;
	}

	public void setOther(java.math.BigDecimal other) {
		this.other = other;
	}

	public java.math.BigDecimal getOtherCostValue() {
		return otherCostValue;
	}

	public void setOtherCostValue(java.math.BigDecimal otherCostValue) {
		this.otherCostValue = otherCostValue;
	}

	public java.math.BigDecimal getSurgeonAssistCostValue() {
		return surgeonAssistCostValue;
	}

	public void setSurgeonAssistCostValue(java.math.BigDecimal surgeonAssistCostValue) {
		this.surgeonAssistCostValue = surgeonAssistCostValue;
	}

	public java.math.BigDecimal getSurgeonAssistant() {
		return surgeonAssistant;
	}

	public void setSurgeonAssistant(java.math.BigDecimal surgeonAssistant) {
		this.surgeonAssistant = surgeonAssistant;
	}

	public java.math.BigDecimal getSurgeonFees() {
		return surgeonFees;
	}

	public void setSurgeonFees(java.math.BigDecimal surgeonFees) {
		this.surgeonFees = surgeonFees;
	}

	public java.math.BigDecimal getSurgeonFeesCostValue() {
		return surgeonFeesCostValue;
	}

	public void setSurgeonFeesCostValue(java.math.BigDecimal surgeonFeesCostValue) {
		this.surgeonFeesCostValue = surgeonFeesCostValue;
	}
}
