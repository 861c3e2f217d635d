/*
 * Carries a product return request on top of DTOIssueDocument's fields. It holds the item and its
 * production order, the quantity, unit cost and item dimensions, production and expiry dates and a
 * list of request lines. Apart from the line type, its fields are those of
 * GeneratedDTOProductReturn without expectedDeliveryCode, and each is a plain getter and setter
 * pair bound by JAXB, with no validation or derived values.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOProductReturnReqLine;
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
public abstract class GeneratedDTOProductReturnReq extends DTOIssueDocument implements Serializable {

	public GeneratedDTOProductReturnReq() {
		super();
	}


	/**
	 * unitCost starts as null; BigDecimal equals also compares scale, so use compareTo to test
	 * amounts for equality.
	 */
	private BigDecimal unitCost;
	private DTOItemSpecificDimensions specificDimensions;
	private DTOUserQuantity quantity;
	private Date expiryDate;
	private Date productionDate;
	private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	/**
	 * Created empty at construction so a caller can add lines through getDetails without a null
	 * check; calling setDetails(null) makes getDetails return null.
	 */
	private List<DTOProductReturnReqLine> details = new ArrayList<>();

	public BigDecimal getUnitCost() {
		return unitCost;
	}


	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}


	public DTOUserQuantity getQuantity() {
		return quantity;
	}


	/**
	 * getExpiryDate and getProductionDate return the stored Date itself, so editing the result
	 * edits this request.
	 */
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


	public List<DTOProductReturnReqLine> getDetails() {
		return details;
	}


	public void setDetails(List<DTOProductReturnReqLine> details) {
		this.details = details;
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
