/*
 * Carries the request data for a contract cancellation on top of what DocumentFileDTO holds. It
 * adds fourteen EntityReferenceData fields, from block and buyer through contractToBeCancelled to
 * unitGroup, plus a list of DTORECancelContractCommissionLine entries. Values move in and out only
 * through getter/setter pairs, which JAXB binds under PROPERTY access. Nothing here checks the
 * references against one another or requires any of them to be set. The commission list is handed
 * out and replaced by reference, so whoever reads or sets it shares it with this object.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECancelContractReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////
	private com.alrito.common.flatobjects.EntityReferenceData block;
	/**
	 * Every reference field in this block starts as null, and a setter can put it back to null, so
	 * a reader must check before use.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData building;
	private com.alrito.common.flatobjects.EntityReferenceData buyer;
	private com.alrito.common.flatobjects.EntityReferenceData contractToBeCancelled;
	private com.alrito.common.flatobjects.EntityReferenceData floor;
	private com.alrito.common.flatobjects.EntityReferenceData land;
	private com.alrito.common.flatobjects.EntityReferenceData mediator;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData soldEstate;
	private com.alrito.common.flatobjects.EntityReferenceData square;
	private com.alrito.common.flatobjects.EntityReferenceData unit;
	private com.alrito.common.flatobjects.EntityReferenceData unitGroup;

	/**
	 * Begins as an empty list, so a new request can take commission lines without a null check;
	 * setCommissions can swap in another list or null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContractCommissionLine> commissions = new java.util.ArrayList<>();


	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECancelContractReq() {
		// Runs the DocumentFileDTO constructor before the commissions list is initialized.
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public com.alrito.common.flatobjects.EntityReferenceData getBlock() {
		// Returns the stored reference itself, or null when it was never set; the same holds for
		// each reference getter below.
		return this.block;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBuilding() {
		return this.building;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBuyer() {
		return this.buyer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractToBeCancelled() {
		// No lookup happens here: the reference is returned exactly as the last
		// setContractToBeCancelled call left it.
		return this.contractToBeCancelled;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFloor() {
		return this.floor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLand() {
		return this.land;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMediator() {
		return this.mediator;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return this.owner;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return this.project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return this.salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSoldEstate() {
		return this.soldEstate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSquare() {
		return this.square;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUnit() {
		return this.unit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUnitGroup() {
		return this.unitGroup;
	}


	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContractCommissionLine> getCommissions() {
		// Returns the live list rather than a copy, so adding or removing lines through it changes
		// this request.
		return this.commissions;
	}

	// setters ======================================

	public void setBlock(com.alrito.common.flatobjects.EntityReferenceData value) {
		// Reference setters store the value as given, with no null check and no comparison against
		// the other references.
		this.block = value;
	}
	public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.building = value;
	}
	public void setBuyer(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.buyer = value;
	}
	public void setCommissions(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContractCommissionLine> value) {
		// Stores the caller's list itself; later changes to that list show up here, and passing
		// null makes getCommissions return null.
		this.commissions = value;
	}
	public void setContractToBeCancelled(com.alrito.common.flatobjects.EntityReferenceData value) {
		// Nothing stops this reference from matching another field or from being cleared with
		// null.
		this.contractToBeCancelled = value;
	}
	public void setFloor(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.floor = value;
	}
	public void setLand(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.land = value;
	}
	public void setMediator(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.mediator = value;
	}
	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.owner = value;
	}
	public void setProject(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.project = value;
	}
	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.salesMan = value;
	}
	public void setSoldEstate(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.soldEstate = value;
	}
	public void setSquare(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.square = value;
	}
	public void setUnit(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.unit = value;
	}
	public void setUnitGroup(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.unitGroup = value;
	}


}
