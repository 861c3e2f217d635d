/*
 * Adds five cost and quantity properties to DTOAbsAssemblyDocsCoProdLine. Four of them share their
 * names and types with fields of DTOAssemblyBomCoProdLine, but the classes have no common base for
 * them, so moving values between the two means copying each field by hand.
 */
package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAssemblyDocCoProdLine extends DTOAbsAssemblyDocsCoProdLine implements Serializable {

	private BigDecimal assembledQty;
	/**
	 * A String id held separately from the line's own identity; nothing here checks that it refers
	 * to an existing cost line.
	 */
	private String costLineId;
	private BigDecimal costPercentage;
	private String costType;
	private BigDecimal qtyPerItem;

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public String getCostLineId() {
		return costLineId;
	}

	public void setCostLineId(String costLineId) {
		this.costLineId = costLineId;
	}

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

	public BigDecimal getQtyPerItem() {
		return qtyPerItem;
	}

	public void setQtyPerItem(BigDecimal qtyPerItem) {
		this.qtyPerItem = qtyPerItem;
	}
}
