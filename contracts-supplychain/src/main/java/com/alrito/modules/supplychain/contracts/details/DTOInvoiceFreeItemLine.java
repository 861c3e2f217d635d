/*
 * Describes one invoice free-item rule: the free-item data, an invoice value range, a subsidiary
 * reference and a flag about other discounts. All five properties are stored and returned
 * unchanged, with no range or null checks.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOFreeItemData;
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
public class DTOInvoiceFreeItemLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The free-item details are grouped in one value object rather than held as separate fields on
	 * this line.
	 */
	private DTOFreeItemData freeItemData;
	/**
	 * As in DTOInvoiceDiscountLine, the min and max invoice values are plain BigDecimals, and
	 * nothing here ensures minInvoiceValue does not exceed maxInvoiceValue.
	 */
	private BigDecimal maxInvoiceValue;
	private BigDecimal minInvoiceValue;
	private Boolean stopOtherDiscounts;
	private EntityReferenceData subsidiary;

	public DTOFreeItemData getFreeItemData() {
		return freeItemData;
	}

	public void setFreeItemData(DTOFreeItemData freeItemData) {
		this.freeItemData = freeItemData;
	}

	public BigDecimal getMaxInvoiceValue() {
		return maxInvoiceValue;
	}

	public void setMaxInvoiceValue(BigDecimal maxInvoiceValue) {
		this.maxInvoiceValue = maxInvoiceValue;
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

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
