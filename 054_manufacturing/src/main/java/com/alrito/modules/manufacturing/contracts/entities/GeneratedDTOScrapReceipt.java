/*
 * Carries the header of a scrap receipt as a data object with no logic of its own. It adds an
 * item, a production order, dimensions and a list of scrap lines to the fields inherited from
 * DTOReceiptDocument. Each value is read and written through a getter and setter pair. The class
 * is abstract and needs a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOScrapReceiptLine;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With PROPERTY access, JAXB maps the getter and setter pairs, so element names follow the method
 * names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOScrapReceipt extends DTOReceiptDocument implements Serializable {

	private DTOItemSpecificDimensions specificDimensions;
		private EntityReferenceData invItem;
	private EntityReferenceData productionOrder;

		/**
		 * Starts as an empty list, so a new receipt can take lines through getDetails.
		 */
		private java.util.List<DTOScrapReceiptLine> details = new ArrayList<DTOScrapReceiptLine>();




	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	

	/**
	 * Returns the stored list, so changes made to it by a caller change this receipt.
	 */
	public java.util.List<DTOScrapReceiptLine> getDetails() {
		return details;
	}

	/**
	 * Keeps the given reference without copying; null replaces the empty list.
	 */
	public void setDetails(java.util.List<DTOScrapReceiptLine> value) {
		details = value;
	}

	public void setInvItem(EntityReferenceData value) {
		invItem = value;
	}

	public void setProductionOrder(EntityReferenceData value) {
		productionOrder = value;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions value) {
		specificDimensions = value;
	}

	

}
