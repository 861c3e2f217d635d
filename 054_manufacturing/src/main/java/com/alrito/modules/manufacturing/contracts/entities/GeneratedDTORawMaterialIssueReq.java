/*
 * Holds the header of a raw material issue request as a data object with no logic of its own. It
 * adds item, production order, work center, operation sequence, dates, dimensions, status and a
 * list of detail lines to the fields inherited from DTOIssueDocument. Each value is reached
 * through a getter and setter pair. The class is abstract, so only a subclass can be created.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * With PROPERTY access, JAXB binds the getter and setter pairs rather than the fields, so renaming
 * either method of a pair changes the XML element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialIssueReq extends DTOIssueDocument implements Serializable {

	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Date is mutable, and the getter returns this same instance, so a caller that changes the
	 * returned Date also changes this request.
	 */
	private Date expiryDate;
	private Date productionDate;
		private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	private EntityReferenceData workCenter;

		/**
		 * A wrapper Integer, so it may be null; unboxing it into an int while it is null throws
		 * NullPointerException.
		 */
		private Integer operationSeq;

		/**
		 * Starts as an empty list, so getDetails returns a non-null list until setDetails is
		 * called with null.
		 */
		private java.util.List<DTOMaterialIssueReqLine> details = new ArrayList<DTOMaterialIssueReqLine>();

		private String orderStatus;




	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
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

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	

	/**
	 * Returns the stored list itself, so lines a caller adds to it become part of this request
	 * without any setter call.
	 */
	public java.util.List<DTOMaterialIssueReqLine> getDetails() {
		return details;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	/**
	 * Keeps the caller's list reference as is, with no copy, replacing the initial empty list;
	 * later changes to that list show up here.
	 */
	public void setDetails(java.util.List<DTOMaterialIssueReqLine> value) {
		details = value;
	}

	public void setExpiryDate(Date value) {
		expiryDate = value;
	}

	public void setInvItem(EntityReferenceData value) {
		invItem = value;
	}

	public void setOperationSeq(Integer value) {
		operationSeq = value;
	}

	public void setOrderStatus(String value) {
		orderStatus = value;
	}

	public void setProductionDate(Date value) {
		productionDate = value;
	}

	public void setProductionOrder(EntityReferenceData value) {
		productionOrder = value;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions value) {
		specificDimensions = value;
	}

	public void setWorkCenter(EntityReferenceData value) {
		workCenter = value;
	}

	

}
