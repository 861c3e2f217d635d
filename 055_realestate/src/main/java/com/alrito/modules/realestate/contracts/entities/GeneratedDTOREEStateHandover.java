/*
 * Holds the data of a handover document as an abstract transfer object built on DocumentFileDTO: a
 * handover date, a ledger transaction request id and ten references to related records such as
 * owner, buyer, project, land, building, block, floor, square, unit and sold estate. Each private
 * field is read and written only through its own getter and setter. XmlAccessType.PROPERTY makes
 * JAXB bind these getter/setter pairs rather than the fields. No method checks or converts a
 * value, so every field can hold null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEStateHandover extends DocumentFileDTO implements Serializable{

	private EntityReferenceData owner;
	/**
	 * Starts as null and stays null until setHandOverDate runs, so callers must check it before
	 * formatting or comparing dates.
	 */
	private Date handOverDate;
	private EntityReferenceData block;
	private EntityReferenceData building;
	private EntityReferenceData buyer;
	private EntityReferenceData floor;
	private EntityReferenceData land;
	private EntityReferenceData project;
	private EntityReferenceData soldEstate;
	private EntityReferenceData square;
	private EntityReferenceData unit;
	private String ledgerTransReqId;
	/**
	 * java.util.Date is mutable, and this returns the stored instance itself, so a caller that
	 * changes the returned Date changes this document's date as well.
	 */
	public Date getHandOverDate() {
		return handOverDate;
	}
	public EntityReferenceData getBlock() {
		return block;
	}
	public EntityReferenceData getBuilding() {
		return building;
	}
	public EntityReferenceData getBuyer() {
		return buyer;
	}
	public EntityReferenceData getFloor() {
		return floor;
	}
	public EntityReferenceData getLand() {
		return land;
	}
	public EntityReferenceData getOwner() {
		return owner;
	}
	public EntityReferenceData getProject() {
		return project;
	}
	public EntityReferenceData getSoldEstate() {
		return soldEstate;
	}
	public EntityReferenceData getSquare() {
		return square;
	}
	public EntityReferenceData getUnit() {
		return unit;
	}
	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}
	public void setBlock(EntityReferenceData block) {
		this.block = block;
	}
	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}
	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}
	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}
	/**
	 * Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
	 * object show through getHandOverDate.
	 */
	public void setHandOverDate(Date handOverDate) {
		this.handOverDate = handOverDate;
	}
	public void setLand(EntityReferenceData land) {
		this.land = land;
	}
	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}
	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	public void setSoldEstate(EntityReferenceData soldEstate) {
		this.soldEstate = soldEstate;
	}
	public void setSquare(EntityReferenceData square) {
		this.square = square;
	}
	public void setUnit(EntityReferenceData unit) {
		this.unit = unit;
	}
}
