/*
 * Holds one counter record as a JAXB-bindable, serializable bean over MasterFileDTO. It stores a
 * subsidiary-accounts object, four location references and three strings for the payment account,
 * counter number and type. Each getter returns its field and each setter overwrites it, with no
 * checks and no link between fields, so any order of calls gives the same result.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOCounter extends MasterFileDTO implements Serializable{

	/**
	 * The four location references are stored side by side. Nothing here checks that the room
	 * belongs to the flat, the flat to the floor, or the floor to the building, so callers may set
	 * any combination and leave the rest null.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private EntityReferenceData building;
	private EntityReferenceData flat;
	private EntityReferenceData floor;
	private EntityReferenceData room;
	/**
	 * The account and counter number are Strings, so a value such as "007" keeps its leading zeros
	 * and no numeric parsing happens here.
	 */
	private String accountOfPayment;
	private String counterNumber;
	private String type;

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getFlat() {
		return flat;
	}

	public EntityReferenceData getFloor() {
		return floor;
	}

	public EntityReferenceData getRoom() {
		return room;
	}

	public String getAccountOfPayment() {
		return accountOfPayment;
	}

	public String getCounterNumber() {
		return counterNumber;
	}

	public String getType() {
		return type;
	}

	public void setAccountOfPayment(String accountOfPayment){
		this.accountOfPayment=accountOfPayment;
	}

	public void setBuilding(EntityReferenceData building){
		this.building=building;
	}

	public void setCounterNumber(String counterNumber){
		this.counterNumber=counterNumber;
	}

	public void setFlat(EntityReferenceData flat){
		this.flat=flat;
	}

	public void setFloor(EntityReferenceData floor){
		this.floor=floor;
	}

	public void setRoom(EntityReferenceData room){
		this.room=room;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts){
		this.subsidiaryAccounts=subsidiaryAccounts;
	}

	public void setType(String type){
		this.type=type;
	}

}
