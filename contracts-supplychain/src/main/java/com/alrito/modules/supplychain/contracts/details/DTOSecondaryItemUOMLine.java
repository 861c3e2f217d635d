/*
 * Secondary UOM line for an item, extending DTOItemUOMLine with codes, price bounds, minimum sales
 * rules and references to the secondary UOM and its rate to the base. All fields are plain
 * nullable values that are set and read directly, with no checks between them.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSecondaryItemUOMLine extends DTOItemUOMLine implements Serializable {

	private String altCode;
	private String code;
	/**
	 * defaultPrice and minPrice are set independently; nothing keeps defaultPrice at or above
	 * minPrice.
	 */
	private BigDecimal defaultPrice;
	private BigDecimal minPrice;
	private EntityReferenceData minProfit;
	/**
	 * Boolean wrapper, so null means unset; unboxing it straight into a boolean throws
	 * NullPointerException when it is null.
	 */
	private Boolean minSalesMultiples;
	private BigDecimal minSalesQty;
	/**
	 * This is a reference to another entity rather than a number, so this line holds no factor for
	 * converting quantities to the base.
	 */
	private EntityReferenceData rateToBase;
	private EntityReferenceData secondaryUOM;

	public String getAltCode() {
		return altCode;
	}

	public void setAltCode(String altCode) {
		this.altCode = altCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public EntityReferenceData getMinProfit() {
		return minProfit;
	}

	public void setMinProfit(EntityReferenceData minProfit) {
		this.minProfit = minProfit;
	}

	public Boolean getMinSalesMultiples() {
		return minSalesMultiples;
	}

	public void setMinSalesMultiples(Boolean minSalesMultiples) {
		this.minSalesMultiples = minSalesMultiples;
	}

	public BigDecimal getMinSalesQty() {
		return minSalesQty;
	}

	public void setMinSalesQty(BigDecimal minSalesQty) {
		this.minSalesQty = minSalesQty;
	}

	public EntityReferenceData getRateToBase() {
		return rateToBase;
	}

	public void setRateToBase(EntityReferenceData rateToBase) {
		this.rateToBase = rateToBase;
	}

	public EntityReferenceData getSecondaryUOM() {
		return secondaryUOM;
	}

	public void setSecondaryUOM(EntityReferenceData secondaryUOM) {
		this.secondaryUOM = secondaryUOM;
	}
}
