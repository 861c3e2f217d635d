/*
 * Describes a finished-product pricing line that carries cost data: a cost percentage, cost type,
 * fixed cost per unit, a final raw quantity, a user quantity, dates, a product type and remarks.
 * It fills in the two abstract reads of DTOFinishedProductLine. fetchItem returns its item field
 * directly, and fetchPrimeQtyValue derives the prime quantity value from quantity. The remaining
 * members are plain JAXB-bound accessor pairs.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFinishedProductPricingCoProLine extends DTOFinishedProductLine implements Serializable {

	/**
	 * The percentage and the fixed cost per unit are stored side by side. Nothing here decides
	 * which one applies or checks the range of the percentage.
	 */
	private BigDecimal costPercentage;
	/**
	 * Free text with no enum, so any string is accepted.
	 */
	private String costType;
	private Date expiryDate;
	/**
	 * Kept separate from quantity; fetchPrimeQtyValue reads only quantity and never this field.
	 */
	private DTORawQuantity finalQty;
	private BigDecimal fixedCostPerUnit;
	private EntityReferenceData item;
	private String productType;
	private Date productionDate;
	private DTOUserQuantity quantity;
	private String remarks;

	public BigDecimal getCostPercentage() {
		return costPercentage;
	}

	public void setCostPercentage(BigDecimal costPercentage) {
		this.costPercentage = costPercentage;
	}

	public String getCostType() {
		return costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTORawQuantity getFinalQty() {
		return finalQty;
	}

	public void setFinalQty(DTORawQuantity finalQty) {
		this.finalQty = finalQty;
	}

	public BigDecimal getFixedCostPerUnit() {
		return fixedCostPerUnit;
	}

	public void setFixedCostPerUnit(BigDecimal fixedCostPerUnit) {
		this.fixedCostPerUnit = fixedCostPerUnit;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Returns the same reference as getItem. This satisfies the base class for a line whose item
	 * is a plain entity reference rather than a wrapper.
	 */
	public EntityReferenceData fetchItem() {
		return item;
	}

	/**
	 * Null-safe on the outer object: with no quantity set it returns null instead of throwing.
	 * Otherwise it delegates to quantity.primeQtyValue(), so callers must handle a null result
	 * before doing arithmetic.
	 */
	public BigDecimal fetchPrimeQtyValue() {
		return quantity == null ? null : quantity.primeQtyValue();
	}
}
