/*
 * Carries a product delivery document on top of the receipt-document fields it inherits. It holds
 * the delivered item and its production order, the quantity, unit cost and item dimensions,
 * production, expiry and retest dates, an expected delivery code and a list of delivery lines.
 * Each field is a plain getter and setter pair that JAXB binds, with no checks and no derived
 * values.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductDelivery extends DTOReceiptDocument implements Serializable {

	public GeneratedDTOProductDelivery() {
		super();
	}


	/**
	 * unitCost stays null until set; compare BigDecimal values with compareTo, since equals also
	 * checks scale.
	 */
	private BigDecimal unitCost;
	/**
	 * genDoc is a Boolean that starts as null, so handle null before using it in a condition, or
	 * unboxing throws NullPointerException.
	 */
	private Boolean genDoc;
	private DTOItemSpecificDimensions specificDimensions;
	private DTOUserQuantity quantity;
	/**
	 * The three Dates are stored and returned as the same mutable instances, so changing a
	 * returned Date changes this object.
	 */
	private Date expiryDate;
	private Date productionDate;
	private Date retestDate;
	private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	/**
	 * Starts as an empty list so lines can be added through getDetails at once; setDetails keeps
	 * the caller's list by reference and accepts null.
	 */
	private List<DTOProductDeliveryLine> details = new ArrayList<>();
	private String expectedDeliveryCode;

	public BigDecimal getUnitCost() {
		return unitCost;
	}


	public Boolean getGenDoc() {
		return genDoc;
	}


	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}


	public DTOUserQuantity getQuantity() {
		return quantity;
	}


	public Date getExpiryDate() {
		return expiryDate;
	}


	public Date getProductionDate() {
		return productionDate;
	}


	public Date getRetestDate() {
		return retestDate;
	}


	public EntityReferenceData getInvItem() {
		return invItem;
	}


	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}


	public List<DTOProductDeliveryLine> getDetails() {
		return details;
	}


	public String getExpectedDeliveryCode() {
		return expectedDeliveryCode;
	}


	public void setDetails(List<DTOProductDeliveryLine> details) {
		this.details = details;
	}


	public void setExpectedDeliveryCode(String expectedDeliveryCode) {
		this.expectedDeliveryCode = expectedDeliveryCode;
	}


	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}


	public void setGenDoc(Boolean genDoc) {
		this.genDoc = genDoc;
	}


	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}


	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}


	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}


	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}


	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}


	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}


	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

}
