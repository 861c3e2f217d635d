/*
 * Holds a bed as master data, with references to its building, floor, flat and room and to an
 * employee. All five fields are plain JAXB-bound properties, stored and returned as set, with no
 * check that the location references agree with one another.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOBed extends MasterFileDTO   implements Serializable {
	private EntityReferenceData building;
	/**
	 * May be null or replaced at any time through setEmployee; this class keeps no other state
	 * about the bed's occupancy.
	 */
	private EntityReferenceData employee;
	private EntityReferenceData flat;
	private EntityReferenceData floor;
	private EntityReferenceData room;

	public GeneratedDTOHOBed() {
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getEmployee() {
		return employee;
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

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setFlat(EntityReferenceData flat) {
		this.flat = flat;
	}

	public void setFloor(EntityReferenceData floor) {
		this.floor = floor;
	}

	public void setRoom(EntityReferenceData room) {
		this.room = room;
	}


}
