/*
 * Carries six from/to pairs of entity references (project, land, square, REBlock, building,
 * floor), a unit type, a value date and a creation date. It is a plain XML-bound holder with one
 * getter and setter per field and no logic, so nothing here checks that a pair is complete or
 * ordered.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPostHandoverCostLinesCreationReq {
	/**
	 * Each from field pairs with the to field after it; either may be null, and no order between
	 * them is enforced.
	 */
	private EntityReferenceData fromProject;
	private EntityReferenceData toProject;
	private EntityReferenceData fromLand;
	private EntityReferenceData toLand;
	private EntityReferenceData fromSquare;
	private EntityReferenceData toSquare;
	private EntityReferenceData fromREBlock;
	private EntityReferenceData toREBlock;
	private EntityReferenceData fromBuilding;
	private EntityReferenceData toBuilding;
	private EntityReferenceData fromFloor;
	private EntityReferenceData toFloor;
	
	/**
	 * Free text; no set of allowed values is checked here.
	 */
	private String unitType;
	
	/**
	 * Both dates are stored by reference, so a caller that changes its Date object afterwards also
	 * changes this request.
	 */
	private Date valueDate;
	private Date creationDate;

	public EntityReferenceData getFromProject() {
		return fromProject;
	}

	/**
	 * Setters store the reference as given; passing null clears that end of the pair.
	 */
	public void setFromProject(EntityReferenceData fromProject) {
		this.fromProject = fromProject;
	}

	public EntityReferenceData getToProject() {
		return toProject;
	}

	public void setToProject(EntityReferenceData toProject) {
		this.toProject = toProject;
	}

	public EntityReferenceData getFromLand() {
		return fromLand;
	}

	public void setFromLand(EntityReferenceData fromLand) {
		this.fromLand = fromLand;
	}

	public EntityReferenceData getToLand() {
		return toLand;
	}

	public void setToLand(EntityReferenceData toLand) {
		this.toLand = toLand;
	}

	public EntityReferenceData getFromSquare() {
		return fromSquare;
	}

	public void setFromSquare(EntityReferenceData fromSquare) {
		this.fromSquare = fromSquare;
	}

	public EntityReferenceData getToSquare() {
		return toSquare;
	}

	public void setToSquare(EntityReferenceData toSquare) {
		this.toSquare = toSquare;
	}

	public EntityReferenceData getFromREBlock() {
		return fromREBlock;
	}

	public void setFromREBlock(EntityReferenceData fromREBlock) {
		this.fromREBlock = fromREBlock;
	}

	public EntityReferenceData getToREBlock() {
		return toREBlock;
	}

	public void setToREBlock(EntityReferenceData toREBlock) {
		this.toREBlock = toREBlock;
	}

	public EntityReferenceData getFromBuilding() {
		return fromBuilding;
	}

	public void setFromBuilding(EntityReferenceData fromBuilding) {
		this.fromBuilding = fromBuilding;
	}

	public EntityReferenceData getToBuilding() {
		return toBuilding;
	}

	public void setToBuilding(EntityReferenceData toBuilding) {
		this.toBuilding = toBuilding;
	}

	public EntityReferenceData getFromFloor() {
		return fromFloor;
	}

	public void setFromFloor(EntityReferenceData fromFloor) {
		this.fromFloor = fromFloor;
	}

	public EntityReferenceData getToFloor() {
		return toFloor;
	}

	public void setToFloor(EntityReferenceData toFloor) {
		this.toFloor = toFloor;
	}

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	/**
	 * creationDate is kept apart from valueDate; neither is derived from the other here.
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	
	
}
