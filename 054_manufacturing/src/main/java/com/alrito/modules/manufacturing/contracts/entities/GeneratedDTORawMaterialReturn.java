/*
 * Carries the header of a raw material return as a data object with no logic of its own. It adds
 * item, production order, work center, operation sequence, dates, dimensions and a list of return
 * lines to the fields inherited from DTOReceiptDocument. Each value is read and written through a
 * getter and setter pair. The class is abstract and needs a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialReturnLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * JAXB binds this class through its getter and setter pairs because of PROPERTY access, so element
 * names follow the method names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialReturn extends DTOReceiptDocument implements Serializable {

	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Both dates are returned as the stored instances, so changing a returned Date changes this
	 * object too.
	 */
	private Date expiryDate;
	private Date productionDate;
		private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;
	private EntityReferenceData workCenter;

		/**
		 * May be null; unboxing a null Integer into an int throws NullPointerException.
		 */
		private Integer operationSeq;

		/**
		 * Begins as an empty list, so callers can add lines through getDetails without first
		 * calling setDetails.
		 */
		private java.util.List<DTOMaterialReturnLine> details = new ArrayList<DTOMaterialReturnLine>();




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

	

	public java.util.List<DTOMaterialReturnLine> getDetails() {
		return details;
	}

	/**
	 * Stores the given list reference without copying; passing null makes getDetails return null
	 * afterwards.
	 */
	public void setDetails(java.util.List<DTOMaterialReturnLine> value) {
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
