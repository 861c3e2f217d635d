/*
 * Records a placement as building, floor, section and room references plus a bed number, in an
 * XML-bindable value object that DTOHMSSurgeryReq holds as its accomData. The accessors read and
 * replace single fields without checks.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSAccommodationData implements java.io.Serializable {
	/**
	 * A wrapper Integer: null means no bed is set, and the setter accepts zero or negative numbers
	 * unchanged.
	 */
	private java.lang.Integer bed;
	private com.alrito.common.flatobjects.EntityReferenceData building;
	private com.alrito.common.flatobjects.EntityReferenceData floor;
	private com.alrito.common.flatobjects.EntityReferenceData hmsSection;
	/**
	 * Each of the five values is set on its own; nothing checks that the room lies on the floor,
	 * the floor in the building, or the bed in the room.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData room;

	public java.lang.Integer getBed() {
		return bed;
	}

	public void setBed(java.lang.Integer bed) {
		this.bed = bed;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBuilding() {
		return building;
	}

	public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData building) {
		this.building = building;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFloor() {
		return floor;
	}

	public void setFloor(com.alrito.common.flatobjects.EntityReferenceData floor) {
		this.floor = floor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHmsSection() {
		return hmsSection;
	}

	public void setHmsSection(com.alrito.common.flatobjects.EntityReferenceData hmsSection) {
		this.hmsSection = hmsSection;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}
}
