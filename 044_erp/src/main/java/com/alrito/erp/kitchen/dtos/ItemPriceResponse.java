/*
 * Plain mutable bean holding three BigDecimal amounts with a getter and setter each, and no
 * arithmetic between them.
 */
package com.alrito.erp.kitchen.dtos;

import java.math.BigDecimal;

/** An item's price after tax, its discount percentage and the net value. */
public class ItemPriceResponse {

	private BigDecimal price;
	private BigDecimal discount1Percentage;
	/**
	 * Stored as given; nothing here derives it from price and discount1Percentage, so the filler
	 * must keep the three consistent.
	 */
	private BigDecimal netValue;

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getDiscount1Percentage() {
		return discount1Percentage;
	}

	public void setDiscount1Percentage(BigDecimal discount1Percentage) {
		this.discount1Percentage = discount1Percentage;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}
}
