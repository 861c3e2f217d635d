/*
 * Holds one co-product line of an assembly BOM. It carries the item with its generic and specific
 * dimensions and a quantity in three forms: assembledQty, qtyPerItem and a wrapped user quantity.
 * It also carries cost settings, an average sales price, production and expiry dates, five numeric
 * slots and remarks. Every member is a plain JAXB-bound property stored as set. No method derives
 * one value from another, so for example assembledQty is never recomputed from qtyPerItem and
 * quantity.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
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
public class DTOAssemblyBomCoProdLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept separate from qtyPerItem and quantity; none of the three is updated when another
	 * changes, so the caller must keep them consistent.
	 */
	private BigDecimal assembledQty;
	private BigDecimal averageSalesPrice;
	/**
	 * No range check and no total across sibling lines, so values below 0 or above 100 are stored
	 * unchanged.
	 */
	private BigDecimal costPercentage;
	/**
	 * Free text rather than an enum, so any spelling is accepted and stored unchanged.
	 */
	private String costType;
	/**
	 * expiryDate and productionDate keep the caller's Date object, so mutating it later also
	 * changes this line.
	 */
	private Date expiryDate;
	private DTOGenericDimensions genericDimensions;
	private DTOInvItemRef item;
	/**
	 * n1 to n5 are independent nullable BigDecimal values; each setter stores its argument
	 * unchanged.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private Date productionDate;
	private BigDecimal qtyPerItem;
	private DTOUserQuantity quantity;
	private String remarks;
	private DTOItemSpecificDimensions specificDimensions;

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public BigDecimal getAverageSalesPrice() {
		return averageSalesPrice;
	}

	public void setAverageSalesPrice(BigDecimal averageSalesPrice) {
		this.averageSalesPrice = averageSalesPrice;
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

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public BigDecimal getQtyPerItem() {
		return qtyPerItem;
	}

	public void setQtyPerItem(BigDecimal qtyPerItem) {
		this.qtyPerItem = qtyPerItem;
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

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
