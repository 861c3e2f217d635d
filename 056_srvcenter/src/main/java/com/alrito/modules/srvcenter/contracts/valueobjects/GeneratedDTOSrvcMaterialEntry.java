/*
 * Holds one material line as a JAXB bean bound through getter and setter pairs. It carries five
 * BigDecimal quantities, a BigDecimal unit price, an item-dimensions DTO, and references to an
 * inventory item and a job order. No accessor derives one value from another, and totalQty is
 * stored as set rather than computed from issuedQty and returnedQty. The code that fills the
 * object must therefore keep these values consistent.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcMaterialEntry extends DTOLocalEntity implements Serializable {

	/**
	 * Every quantity starts as null and accepts any BigDecimal, including zero and negative
	 * values, with no check.
	 */
	private BigDecimal issuedQty;

	private BigDecimal returnedQty;

	private BigDecimal totalQty;

	private BigDecimal transferIssuedQty;

	private BigDecimal transferReturnedQty;

	/**
	 * unitPrice is kept apart from the quantities and no line amount is computed. For example,
	 * issuedQty 3 with unitPrice 10 stores no 30 anywhere.
	 */
	private BigDecimal unitPrice;

	/**
	 * The dimensions object is held by reference, so changes made through the returned instance
	 * show in this entry.
	 */
	private DTOItemSpecificDimensions itemSpecificDimensions;

	private EntityReferenceData invItem;

	private EntityReferenceData srvCJobOrder;

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public BigDecimal getReturnedQty() {
		return returnedQty;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public BigDecimal getTransferIssuedQty() {
		return transferIssuedQty;
	}

	public BigDecimal getTransferReturnedQty() {
		return transferReturnedQty;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public DTOItemSpecificDimensions getItemSpecificDimensions() {
		return itemSpecificDimensions;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getSrvCJobOrder() {
		return srvCJobOrder;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public void setItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions) {
		this.itemSpecificDimensions = itemSpecificDimensions;
	}

	public void setReturnedQty(BigDecimal returnedQty) {
		this.returnedQty = returnedQty;
	}

	public void setSrvCJobOrder(EntityReferenceData srvCJobOrder) {
		this.srvCJobOrder = srvCJobOrder;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public void setTransferIssuedQty(BigDecimal transferIssuedQty) {
		this.transferIssuedQty = transferIssuedQty;
	}

	public void setTransferReturnedQty(BigDecimal transferReturnedQty) {
		this.transferReturnedQty = transferReturnedQty;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

}
