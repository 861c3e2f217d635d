/*
 * Adds product-side data to the material line it extends: a cost percentage and a fixed cost per
 * unit, three final quantities, three lot dates, and strings for cost type, product type and the
 * id of the bom line it was created from. Each member is set and read through a plain accessor
 * pair that JAXB binds by property access. None of these members is validated or computed from
 * another.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsProdOrderProdLine extends DTOAbstractMaterialLine implements Serializable {
	/**
	 * costPercentage has no range check, so values such as 150 or -5 are kept exactly as given.
	 */
	private BigDecimal costPercentage;
	private BigDecimal fixedCostPerUnit;
	/**
	 * finalCalcQty, finalQty and finalTotalQty are independent; setting one leaves the other two
	 * unchanged.
	 */
	private DTORawQuantity finalCalcQty;
	private DTORawQuantity finalQty;
	private DTORawQuantity finalTotalQty;
	/**
	 * The Date setters keep the caller's object and the getters return it, so a later mutation of
	 * that Date changes this line's dates as well.
	 */
	private Date expiryDate;
	private Date productionDate;
	private Date retestDate;
	/**
	 * costType, productType and createdFromBomLineId are free Strings. Nothing checks them against
	 * allowed codes, and an empty string is stored like any other value.
	 */
	private String costType;
	private String createdFromBomLineId;
	private String productType;

	public GeneratedDTOAbsProdOrderProdLine() {
	}

	public BigDecimal getCostPercentage() {
		return this.costPercentage;
	}

	public BigDecimal getFixedCostPerUnit() {
		return this.fixedCostPerUnit;
	}

	public DTORawQuantity getFinalCalcQty() {
		return this.finalCalcQty;
	}

	public DTORawQuantity getFinalQty() {
		return this.finalQty;
	}

	public DTORawQuantity getFinalTotalQty() {
		return this.finalTotalQty;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public Date getProductionDate() {
		return this.productionDate;
	}

	public Date getRetestDate() {
		return this.retestDate;
	}

	public String getCostType() {
		return this.costType;
	}

	public String getCreatedFromBomLineId() {
		return this.createdFromBomLineId;
	}

	public String getProductType() {
		return this.productType;
	}

	public void setCostPercentage(final BigDecimal costPercentage) {
		this.costPercentage = costPercentage;
	}

	public void setCostType(final String costType) {
		this.costType = costType;
	}

	public void setCreatedFromBomLineId(final String createdFromBomLineId) {
		this.createdFromBomLineId = createdFromBomLineId;
	}

	public void setExpiryDate(final Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFinalCalcQty(final DTORawQuantity finalCalcQty) {
		this.finalCalcQty = finalCalcQty;
	}

	public void setFinalQty(final DTORawQuantity finalQty) {
		this.finalQty = finalQty;
	}

	public void setFinalTotalQty(final DTORawQuantity finalTotalQty) {
		this.finalTotalQty = finalTotalQty;
	}

	public void setFixedCostPerUnit(final BigDecimal fixedCostPerUnit) {
		this.fixedCostPerUnit = fixedCostPerUnit;
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}

	public void setProductionDate(final Date productionDate) {
		this.productionDate = productionDate;
	}

	public void setRetestDate(final Date retestDate) {
		this.retestDate = retestDate;
	}
}
