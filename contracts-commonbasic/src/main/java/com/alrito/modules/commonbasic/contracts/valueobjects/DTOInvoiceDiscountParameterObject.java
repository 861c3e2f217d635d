/*
 * Bundles a price, a discount percentage, a discount value, the price after discount and a number
 * of decimal places, with no arithmetic of its own.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvoiceDiscountParameterObject implements Serializable {

	/**
	 * An Integer rather than an int, so an unset place count is null; anything that sets a
	 * BigDecimal scale from it must check first.
	 */
	private Integer decimalPlaces;
	/**
	 * The percentage, the discount value and priceAfterDiscount are independent fields, and
	 * setting one updates none of the others.
	 */
	private BigDecimal discountPercentage;
	private BigDecimal discountValue;
	private BigDecimal price;
	private BigDecimal priceAfterDiscount;

	public Integer getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(Integer decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPriceAfterDiscount() {
		return priceAfterDiscount;
	}

	public void setPriceAfterDiscount(BigDecimal priceAfterDiscount) {
		this.priceAfterDiscount = priceAfterDiscount;
	}
}
