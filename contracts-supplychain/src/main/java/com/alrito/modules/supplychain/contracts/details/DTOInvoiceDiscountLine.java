/*
 * Describes one invoice-level discount rule as stored bounds: a discount range, an invoice value
 * range, item bounds held as references, and a flag about other discounts. No method compares an
 * invoice against these bounds, so every constraint here is data only.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvoiceDiscountLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Neither pair of min and max values is checked here: a minimum above its maximum, or a null
	 * bound, is stored as given.
	 */
	private BigDecimal discountMaxValue;
	private BigDecimal discountMinValue;
	/**
	 * The item bounds are entity references, not counts, unlike the BigDecimal invoice value
	 * bounds.
	 */
	private EntityReferenceData maxInvoiceItems;
	private BigDecimal maxInvoiceValue;
	private EntityReferenceData minInvoiceItems;
	private BigDecimal minInvoiceValue;
	/**
	 * null is distinct from false here, so code that unboxes this flag must decide what an unset
	 * value means.
	 */
	private Boolean stopOtherDiscounts;

	public BigDecimal getDiscountMaxValue() {
		return discountMaxValue;
	}

	public void setDiscountMaxValue(BigDecimal discountMaxValue) {
		this.discountMaxValue = discountMaxValue;
	}

	public BigDecimal getDiscountMinValue() {
		return discountMinValue;
	}

	public void setDiscountMinValue(BigDecimal discountMinValue) {
		this.discountMinValue = discountMinValue;
	}

	public EntityReferenceData getMaxInvoiceItems() {
		return maxInvoiceItems;
	}

	public void setMaxInvoiceItems(EntityReferenceData maxInvoiceItems) {
		this.maxInvoiceItems = maxInvoiceItems;
	}

	public BigDecimal getMaxInvoiceValue() {
		return maxInvoiceValue;
	}

	public void setMaxInvoiceValue(BigDecimal maxInvoiceValue) {
		this.maxInvoiceValue = maxInvoiceValue;
	}

	public EntityReferenceData getMinInvoiceItems() {
		return minInvoiceItems;
	}

	public void setMinInvoiceItems(EntityReferenceData minInvoiceItems) {
		this.minInvoiceItems = minInvoiceItems;
	}

	public BigDecimal getMinInvoiceValue() {
		return minInvoiceValue;
	}

	public void setMinInvoiceValue(BigDecimal minInvoiceValue) {
		this.minInvoiceValue = minInvoiceValue;
	}

	public Boolean getStopOtherDiscounts() {
		return stopOtherDiscounts;
	}

	public void setStopOtherDiscounts(Boolean stopOtherDiscounts) {
		this.stopOtherDiscounts = stopOtherDiscounts;
	}
}
