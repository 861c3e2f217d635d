package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarActionCost implements java.io.Serializable {
	private java.math.BigDecimal actionCost;
	private java.math.BigDecimal actionCostBeforeTax;
	private java.math.BigDecimal responsiblePercentage;
	private java.math.BigDecimal responsibleValue;
	private java.math.BigDecimal taxPercent;
	private java.math.BigDecimal taxValue;

	public java.math.BigDecimal getActionCost() {
		return actionCost;
	}

	public void setActionCost(java.math.BigDecimal actionCost) {
		this.actionCost = actionCost;
	}

	public java.math.BigDecimal getActionCostBeforeTax() {
		return actionCostBeforeTax;
	}

	public void setActionCostBeforeTax(java.math.BigDecimal actionCostBeforeTax) {
		this.actionCostBeforeTax = actionCostBeforeTax;
	}

	public java.math.BigDecimal getResponsiblePercentage() {
		return responsiblePercentage;
	}

	public void setResponsiblePercentage(java.math.BigDecimal responsiblePercentage) {
		this.responsiblePercentage = responsiblePercentage;
	}

	public java.math.BigDecimal getResponsibleValue() {
		return responsibleValue;
	}

	public void setResponsibleValue(java.math.BigDecimal responsibleValue) {
		this.responsibleValue = responsibleValue;
	}

	public java.math.BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(java.math.BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public java.math.BigDecimal getTaxValue() {
		return taxValue;
	}

	public void setTaxValue(java.math.BigDecimal taxValue) {
		this.taxValue = taxValue;
	}

	public void updateValues(java.math.BigDecimal taxPercent, boolean fromCostBeforeTax) {
		// The responsible share is taken of the cost before tax or of the cost with its tax.
		setTaxPercent(taxPercent);
		setActionCostBeforeTax(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getActionCostBeforeTax()));
		setTaxValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(getActionCostBeforeTax(), com.alrito.common.utilities.ObjectChecker.toZeroIfNull(taxPercent)));
		setActionCost(getActionCostBeforeTax().add(getTaxValue()));
		setResponsibleValue(com.alrito.common.utilities.NaMaMath.calcPercentageValue(fromCostBeforeTax ? getActionCostBeforeTax() : getActionCost(),
				com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getResponsiblePercentage())));
	}
}
