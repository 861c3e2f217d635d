/*
 * Holds a price result: a list of DTOItemSalesPriceResDetail lines plus a header discount and a
 * quantity. DTOItemSalesFreeItem nests it as priceRes.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSalesPriceRes implements Serializable {

	/**
	 * Starts as an empty ArrayList, and the getter returns this same list, so callers can add
	 * result lines to it in place.
	 */
	private List<DTOItemSalesPriceResDetail> details = new ArrayList<>();
	private BigDecimal headerDiscount;
	private BigDecimal qty;

	public List<DTOItemSalesPriceResDetail> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemSalesPriceResDetail> details) {
		this.details = details;
	}

	public BigDecimal getHeaderDiscount() {
		return headerDiscount;
	}

	public void setHeaderDiscount(BigDecimal headerDiscount) {
		this.headerDiscount = headerDiscount;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
}
