/*
 * Extends DTOAbsREEstate with two status flags, six entity references and a list of unit lines, as
 * a serializable DTO that JAXB binds through its properties. The constructor seeds only the line
 * list with an empty ArrayList, so the flags and references start null. Each setter writes one
 * field and nothing else; for example, setting salesDoc leaves sold unchanged, and setting
 * waiverDoc leaves waivered unchanged.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTOREUnitGroupUnitLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREUnitGroup extends DTOAbsREEstate  implements Serializable {
	
	/**
	 * Boolean wrappers that can hold null; unboxing a null value throws NullPointerException, so
	 * test for null before reading them as boolean.
	 */
	private Boolean sold;
	private Boolean waivered;
	/**
	 * Six independent references, each optional and each replaced only by its own setter.
	 */
	private EntityReferenceData cancelContractReq;
	private EntityReferenceData openingRentContract;
	private EntityReferenceData openingSalesDoc;
	private EntityReferenceData rentContract;
	private EntityReferenceData salesDoc;
	private EntityReferenceData waiverDoc;
	/**
	 * getLines returns this list live and setLines stores the caller's list by reference, so the
	 * caller and this DTO share one list.
	 */
	private List<DTOREUnitGroupUnitLine> lines;

	public GeneratedDTOREUnitGroup() {
		super();
		lines = new ArrayList<DTOREUnitGroupUnitLine>();
	}

	public Boolean getSold() {
		return sold;
	}

	public Boolean getWaivered() {
		return waivered;
	}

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

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public List<DTOREUnitGroupUnitLine> getLines() {
		return lines;
	}

	public void setCancelContractReq(EntityReferenceData cancelContractReq) {
		this.cancelContractReq = cancelContractReq;
	}

	public void setLines(List<DTOREUnitGroupUnitLine> lines) {
		this.lines = lines;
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
