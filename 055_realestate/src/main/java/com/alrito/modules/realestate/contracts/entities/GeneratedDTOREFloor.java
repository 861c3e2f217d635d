/*
 * Carries a floor estate as a JAXB-bindable, serializable transfer object. On top of the inherited
 * estate fields it adds several document references and two flags. Each field is reached only
 * through its public getter and setter pair, and with property access those pairs are what JAXB
 * reads and writes, so renaming or removing one changes the XML shape. No method validates or
 * links values: sold may be true while salesDoc is null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFloor extends DTOAbsREEstate implements Serializable {

	public GeneratedDTOREFloor() {
		super();
	}

	private EntityReferenceData cancelContractReq;
	private EntityReferenceData openingRentContract;
	private EntityReferenceData openingSalesDoc;
	private EntityReferenceData rentContract;
	private EntityReferenceData salesDoc;
	/**
	 * Boolean rather than boolean, so null (never set) stays distinct from false when read back or
	 * marshalled.
	 */
	private Boolean sold;
	private EntityReferenceData waiverDoc;
	private Boolean waivered;

	public EntityReferenceData getCancelContractReq() {
		return cancelContractReq;
	}

	public EntityReferenceData getOpeningRentContract() {
		return openingRentContract;
	}

	public EntityReferenceData getOpeningSalesDoc() {
		return openingSalesDoc;
	}

	public EntityReferenceData getRentContract() {
		return rentContract;
	}

	public EntityReferenceData getSalesDoc() {
		return salesDoc;
	}

	public Boolean getSold() {
		return sold;
	}

	public Boolean getWaivered() {
		return waivered;
	}

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public void setCancelContractReq(EntityReferenceData cancelContractReq) {
		this.cancelContractReq = cancelContractReq;
	}

	public void setOpeningRentContract(EntityReferenceData openingRentContract) {
		this.openingRentContract = openingRentContract;
	}

	public void setOpeningSalesDoc(EntityReferenceData openingSalesDoc) {
		this.openingSalesDoc = openingSalesDoc;
	}

	public void setRentContract(EntityReferenceData rentContract) {
		this.rentContract = rentContract;
	}

	public void setSalesDoc(EntityReferenceData salesDoc) {
		this.salesDoc = salesDoc;
	}

	public void setSold(Boolean sold) {
		this.sold = sold;
	}

	public void setWaiverDoc(EntityReferenceData waiverDoc) {
		this.waiverDoc = waiverDoc;
	}

	public void setWaivered(Boolean waivered) {
		this.waivered = waivered;
	}

}
