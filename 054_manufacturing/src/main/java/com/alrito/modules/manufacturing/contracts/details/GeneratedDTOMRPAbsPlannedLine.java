/*
 * Holds one planned line as an abstract, serializable bean: a selection flag, a quantity, a date,
 * eight entity references, remarks and a source line id, each reached through a getter and setter
 * pair. The class adds no logic, so nothing is checked or derived when a value is set, and a
 * concrete subclass supplies the instantiable type.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access JAXB reads and writes the bean through its getter and setter pairs rather
 * than its fields, so renaming or removing either half of a pair changes or drops that property in
 * the XML form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPAbsPlannedLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * A Boolean wrapper rather than a primitive, so it starts as null and can hold three states;
	 * callers that unbox it must handle null.
	 */
	private Boolean selected;

	private DTOQuantity quantity;

	/**
	 * A mutable java.util.Date kept by reference: setDate stores the caller's object and getDate
	 * hands that same object back, so changing it afterwards also changes this line.
	 */
	private java.util.Date date;

	private EntityReferenceData bom;
	private EntityReferenceData category1;
	private EntityReferenceData doc;
	private EntityReferenceData invItem;
	private EntityReferenceData locator;
	private EntityReferenceData routing;
	private EntityReferenceData supplier;
	private EntityReferenceData warehouse;

	private String remarks;

	/**
	 * Refers to another line only by a text id; the class checks neither its format nor that such
	 * a line exists.
	 */
	private String sourceAnalysisLineId;

	public Boolean getSelected() {
		return this.selected;
	}

	public DTOQuantity getQuantity() {
		return this.quantity;
	}

	public java.util.Date getDate() {
		return this.date;
	}

	public EntityReferenceData getBom() {
		return this.bom;
	}

	public EntityReferenceData getCategory1() {
		return this.category1;
	}

	public EntityReferenceData getDoc() {
		return this.doc;
	}

	public EntityReferenceData getInvItem() {
		return this.invItem;
	}

	public EntityReferenceData getLocator() {
		return this.locator;
	}

	public EntityReferenceData getRouting() {
		return this.routing;
	}

	public EntityReferenceData getSupplier() {
		return this.supplier;
	}

	public EntityReferenceData getWarehouse() {
		return this.warehouse;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getSourceAnalysisLineId() {
		return this.sourceAnalysisLineId;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public void setCategory1(EntityReferenceData category1) {
		this.category1 = category1;
	}

	public void setDate(java.util.Date date) {
		this.date = date;
	}

	public void setDoc(EntityReferenceData doc) {
		this.doc = doc;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public void setQuantity(DTOQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRouting(EntityReferenceData routing) {
		this.routing = routing;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setSourceAnalysisLineId(String sourceAnalysisLineId) {
		this.sourceAnalysisLineId = sourceAnalysisLineId;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
