/*
 * Holds one demand entry as a local entity. It stores the item and its specificDimensions, a
 * DTOUserQuantity, the period fromDate to toDate, the scenario it belongs to and the srcDocument
 * it came from. All values are stored and returned as given, with no check on the dates or the
 * quantity.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDemandSysEntry extends DTOLocalEntity implements Serializable {


	private DTOItemSpecificDimensions specificDimensions;

	private DTOUserQuantity quantity;

	private Date fromDate;

	private Date toDate;

	/**
	 * The field is written as Scenario, but under PROPERTY access JAXB takes the name from
	 * getScenario and setScenario, so the bound property is scenario and the field name plays no
	 * part in binding.
	 */
	private EntityReferenceData Scenario;

	private EntityReferenceData item;

	private EntityReferenceData srcDocument;

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public EntityReferenceData getScenario() {
		return Scenario;
	}

	public EntityReferenceData getSrcDocument() {
		return srcDocument;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	/**
	 * quantity is kept by reference, so later changes to the DTOUserQuantity that was passed in
	 * show through this entry.
	 */
	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public void setScenario(EntityReferenceData Scenario) {
		this.Scenario = Scenario;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public void setSrcDocument(EntityReferenceData srcDocument) {
		this.srcDocument = srcDocument;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
