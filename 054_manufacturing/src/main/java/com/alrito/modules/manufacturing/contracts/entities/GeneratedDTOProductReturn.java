/*
 * Carries a product return document on top of the issue-document fields it inherits from
 * DTOIssueDocument. It holds the returned item and its production order, the quantity, unit cost
 * and item dimensions, production and expiry dates, an expected delivery code and a list of return
 * lines. Apart from the line type, its fields are those of GeneratedDTOProductDelivery without
 * genDoc and retestDate, and each is a plain getter and setter pair with no checks.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOProductReturnLine;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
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
public abstract class GeneratedDTOProductReturn extends DTOIssueDocument implements Serializable {

	/**
	 * Reachable only from a subclass constructor, since the class is abstract; the details list is
	 * created after this returns.
	 */
	public GeneratedDTOProductReturn() {
		super();
	}


	private BigDecimal unitCost;
	private DTOItemSpecificDimensions specificDimensions;
	private DTOUserQuantity quantity;
	/**
	 * Both Dates are kept as the caller's mutable instances, and nothing here ties expiryDate to
	 * productionDate, so any pair of dates is accepted as given.
	 */
	private Date expiryDate;
	private Date productionDate;
	private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	/**
	 * Starts empty so lines can be added through getDetails; setDetails keeps the given list by
	 * reference and stores null as given.
	 */
	private List<DTOProductReturnLine> details = new ArrayList<>();
	private String expectedDeliveryCode;

	public BigDecimal getUnitCost() {
		return unitCost;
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


	public EntityReferenceData getInvItem() {
		return invItem;
	}


	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}


	public List<DTOProductReturnLine> getDetails() {
		return details;
	}


	public String getExpectedDeliveryCode() {
		return expectedDeliveryCode;
	}


	public void setDetails(List<DTOProductReturnLine> details) {
		this.details = details;
	}


	public void setExpectedDeliveryCode(String expectedDeliveryCode) {
		this.expectedDeliveryCode = expectedDeliveryCode;
	}


	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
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


	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}


	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

}
