/*
 * Adds current price, current local price, current total and net after tax to
 * DTOAbsIPInvestmentAssetLine. Each is a plain stored value, and no method here keeps them
 * consistent with one another.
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
public class DTOIPInvestmentStartLine extends com.alrito.modules.accounting.contracts.details.DTOAbsIPInvestmentAssetLine implements java.io.Serializable {
	/**
	 * currentLocalPrice is not converted from currentPrice here; both must be set explicitly.
	 */
	private java.math.BigDecimal currentLocalPrice;
	private java.math.BigDecimal currentPrice;
	private java.math.BigDecimal currentTotal;
	/**
	 * netAfterTax is stored as given, and no tax is computed from currentTotal in this class.
	 */
	private java.math.BigDecimal netAfterTax;

	public java.math.BigDecimal getCurrentLocalPrice() {
		return currentLocalPrice;
	}

	public void setCurrentLocalPrice(java.math.BigDecimal currentLocalPrice) {
		this.currentLocalPrice = currentLocalPrice;
	}

	public java.math.BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(java.math.BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}

	public java.math.BigDecimal getCurrentTotal() {
		return currentTotal;
	}

	public void setCurrentTotal(java.math.BigDecimal currentTotal) {
		this.currentTotal = currentTotal;
	}

	public java.math.BigDecimal getNetAfterTax() {
		return netAfterTax;
	}

	public void setNetAfterTax(java.math.BigDecimal netAfterTax) {
		this.netAfterTax = netAfterTax;
	}
}
