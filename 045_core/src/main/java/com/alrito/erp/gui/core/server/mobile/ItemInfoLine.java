/*
 * Serializable holder that pairs a mobile item wrapper with its price figures for display in a
 * shopping line; it only stores these values and computes none of them.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.math.BigDecimal;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileItem;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

/**
 * Item shown in a shopping line, with its original price, discount and net price.
 */
public class ItemInfoLine implements Serializable {

	/**
	 * The item is carried inside a MobileMasterFileItem wrapper typed to DTOInvItem, so the whole
	 * wrapper is serialized with the line.
	 */
	private MobileMasterFileItem<DTOInvItem> item;
	/**
	 * The four prices are independent BigDecimal fields. Nothing here checks that the net price
	 * matches the original price less the discount, so the code that fills the line owns that
	 * rule.
	 */
	private BigDecimal originalPrice;
	private BigDecimal discountValue;
	private BigDecimal discountPercent;
	private BigDecimal netPrice;

	public MobileMasterFileItem<DTOInvItem> getItem() {
		return item;
	}

	public void setItem(MobileMasterFileItem<DTOInvItem> item) {
		this.item = item;
	}

	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}
}
