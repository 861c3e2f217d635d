/*
 * Holds the header of a raw material return request as a data object with no logic of its own. It
 * adds item, production order, work center, operation sequence, dates, dimensions and a list of
 * request lines to the fields inherited from DTOReceiptDocument. Every value goes through a getter
 * and setter pair. The class is abstract and is only used through a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialReturnReqLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * PROPERTY access makes JAXB read and write the getter and setter pairs, so renaming one of them
 * changes the XML element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialReturnReq extends DTOReceiptDocument implements Serializable {

	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * The getters hand out these Date instances directly, so a change made through a returned Date
	 * also changes this request.
	 */
	private Date expiryDate;
	private Date productionDate;
		private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	private EntityReferenceData workCenter;

		/**
		 * A wrapper that can be null, unlike an int; unboxing it while null throws
		 * NullPointerException.
		 */
		private Integer operationSeq;

		/**
		 * Initialized empty, so getDetails returns a usable list for a new request.
		 */
		private java.util.List<DTOMaterialReturnReqLine> details = new ArrayList<DTOMaterialReturnReqLine>();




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
	 * The returned list is the stored one, so adding or removing lines on it changes this request
	 * directly.
	 */
	public java.util.List<DTOMaterialReturnReqLine> getDetails() {
		return details;
	}

	/**
	 * Replaces the list reference with the caller's list, without copying it.
	 */
	public void setDetails(java.util.List<DTOMaterialReturnReqLine> value) {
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
