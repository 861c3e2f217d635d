/*
 * Holds a post-handover cost document as a JAXB-bound bean. It carries a subsidiary reference and
 * six from/to pairs of location references for project, land, block, square, building and floor.
 * It also holds a list of cost lines, a ledger request id and a unitEntityType string. All access
 * goes through getter/setter pairs, and no field is derived from another.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOPostHandoverCostLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPostHandoverCost extends DocumentFileDTO implements Serializable{

	/**
	 * The from and to sides of each pair are set separately. Nothing checks that both ends are
	 * filled, or that a from side and a to side at different levels fit together.
	 */
	private EntityReferenceData fromBuilding;
	private EntityReferenceData fromFloor;
	private EntityReferenceData fromLand;
	private EntityReferenceData fromProject;
	/**
	 * The bound property is fromREBlock, matching the getter. JavaBeans naming lowercases the
	 * leading F because the character after it is lowercase.
	 */
	private EntityReferenceData fromREBlock;
	private EntityReferenceData fromSquare;
	private EntityReferenceData subsidiary;
	private EntityReferenceData toBuilding;
	private EntityReferenceData toFloor;
	private EntityReferenceData toLand;
	private EntityReferenceData toProject;
	private EntityReferenceData toREBlock;
	private EntityReferenceData toSquare;
	/**
	 * Starts as an empty list. setDetails stores the caller's reference, null included, and
	 * getDetails returns that same live list, so changes to it alter this document.
	 */
	private List<DTOPostHandoverCostLine> details = new ArrayList<DTOPostHandoverCostLine>();
	private String ledgerTransReqId;
	/**
	 * unitEntityType is a free string. Nothing here ties it to which from/to references are
	 * filled.
	 */
	private String unitEntityType;

	public EntityReferenceData getFromBuilding() {
		return fromBuilding;
	}

	public EntityReferenceData getFromFloor() {
		return fromFloor;
	}

	public EntityReferenceData getFromLand() {
		return fromLand;
	}

	public EntityReferenceData getFromProject() {
		return fromProject;
	}

	public EntityReferenceData getFromREBlock() {
		return fromREBlock;
	}

	public EntityReferenceData getFromSquare() {
		return fromSquare;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public EntityReferenceData getToBuilding() {
		return toBuilding;
	}

	public EntityReferenceData getToFloor() {
		return toFloor;
	}

	public EntityReferenceData getToLand() {
		return toLand;
	}

	public EntityReferenceData getToProject() {
		return toProject;
	}

	public EntityReferenceData getToREBlock() {
		return toREBlock;
	}

	public EntityReferenceData getToSquare() {
		return toSquare;
	}

	public List<DTOPostHandoverCostLine> getDetails() {
		return details;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getUnitEntityType() {
		return unitEntityType;
	}

	public void setDetails(List<DTOPostHandoverCostLine> details) {
		this.details = details;
	}

	public void setFromBuilding(EntityReferenceData fromBuilding) {
		this.fromBuilding = fromBuilding;
	}

	public void setFromFloor(EntityReferenceData fromFloor) {
		this.fromFloor = fromFloor;
	}

	public void setFromLand(EntityReferenceData fromLand) {
		this.fromLand = fromLand;
	}

	public void setFromProject(EntityReferenceData fromProject) {
		this.fromProject = fromProject;
	}

	public void setFromREBlock(EntityReferenceData fromREBlock) {
		this.fromREBlock = fromREBlock;
	}

	public void setFromSquare(EntityReferenceData fromSquare) {
		this.fromSquare = fromSquare;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setToBuilding(EntityReferenceData toBuilding) {
		this.toBuilding = toBuilding;
	}

	public void setToFloor(EntityReferenceData toFloor) {
		this.toFloor = toFloor;
	}

	public void setToLand(EntityReferenceData toLand) {
		this.toLand = toLand;
	}

	public void setToProject(EntityReferenceData toProject) {
		this.toProject = toProject;
	}

	public void setToREBlock(EntityReferenceData toREBlock) {
		this.toREBlock = toREBlock;
	}

	public void setToSquare(EntityReferenceData toSquare) {
		this.toSquare = toSquare;
	}

	public void setUnitEntityType(String unitEntityType) {
		this.unitEntityType = unitEntityType;
	}

}
