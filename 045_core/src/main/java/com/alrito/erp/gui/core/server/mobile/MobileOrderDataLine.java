/*
 * Serializable line of a shopping app order: an item id with its quantity, unit price and discount
 * amount.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One ordered item: item id (namaId), quantity, unit price and discount.
 */
public class MobileOrderDataLine implements Serializable {

	private String namaId;
	/**
	 * Quantity, unit price and discount are BigDecimal, so decimal values keep their exact scale
	 * across serialization. No field computes a total, and any field may be null.
	 */
	private BigDecimal quantity;
	private BigDecimal unitPrice;
	private BigDecimal discountValue;

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}
}
