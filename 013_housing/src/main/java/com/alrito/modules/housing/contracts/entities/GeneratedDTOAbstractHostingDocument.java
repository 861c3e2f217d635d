/*
 * Records where an employee is hosted: references to the employee, building, floor, flat, room and
 * bed, plus the employee's dimensions. Each field is a plain getter/setter property bound by JAXB,
 * and the fields are not linked to one another. The code therefore never checks that the bed lies
 * in the room or the room in the flat, and each reference, null included, is kept as set.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractHostingDocument extends DocumentFileDTO   implements Serializable {
	/**
	 * getEmployeeDimensions returns this stored object itself, not a copy, so changes made through
	 * it show up in this document.
	 */
	private DTOGenericDimensions employeeDimensions;
	private EntityReferenceData bed;
	private EntityReferenceData building;
	private EntityReferenceData employee;
	private EntityReferenceData flat;
	private EntityReferenceData floor;
	private EntityReferenceData room;

	/**
	 * Leaves all seven references null until their setters are called.
	 */
	public GeneratedDTOAbstractHostingDocument() {
	}

	public DTOGenericDimensions getEmployeeDimensions() {
		return employeeDimensions;
	}

	public EntityReferenceData getBed() {
		return bed;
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

	public void setBed(EntityReferenceData bed) {
		this.bed = bed;
	}

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setEmployeeDimensions(DTOGenericDimensions employeeDimensions) {
		this.employeeDimensions = employeeDimensions;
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
