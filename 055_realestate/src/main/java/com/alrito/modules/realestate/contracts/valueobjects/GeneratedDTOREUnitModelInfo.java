/*
 * Holds the areas and room counts of a unit model as nullable properties with no logic between
 * them. unitArea is stored on its own, and no setter derives it from, or checks it against, the
 * bathroom, hall, kitchen and room areas.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * XML names come from the getters under PROPERTY access, so getBathRoomNumber binds as
 * bathRoomNumber while getBathroomsArea binds as bathroomsArea, with a different capital letter.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOREUnitModelInfo implements java.io.Serializable {

	private java.math.BigDecimal bathroomsArea;
	private java.math.BigDecimal hallArea;
	private java.math.BigDecimal kitchenArea;
	private java.math.BigDecimal roomsArea;
	private java.math.BigDecimal unitArea;
	/**
	 * Integer and BigDecimal are boxed, so null means not supplied, and unboxing a null count into
	 * an int throws NullPointerException.
	 */
	private Integer bathRoomNumber;
	private Integer roomsNumber;
	public java.math.BigDecimal getBathroomsArea() {
		return this.bathroomsArea;
	}
	public java.math.BigDecimal getHallArea() {
		return this.hallArea;
	}
	public java.math.BigDecimal getKitchenArea() {
		return this.kitchenArea;
	}
	public java.math.BigDecimal getRoomsArea() {
		return this.roomsArea;
	}
	public java.math.BigDecimal getUnitArea() {
		return this.unitArea;
	}
	public Integer getBathRoomNumber() {
		return this.bathRoomNumber;
	}
	public Integer getRoomsNumber() {
		return this.roomsNumber;
	}
	public void setBathRoomNumber(Integer val) {
		this.bathRoomNumber = val;
	}
	public void setBathroomsArea(java.math.BigDecimal val) {
		this.bathroomsArea = val;
	}
	public void setHallArea(java.math.BigDecimal val) {
		this.hallArea = val;
	}
	public void setKitchenArea(java.math.BigDecimal val) {
		this.kitchenArea = val;
	}
	public void setRoomsArea(java.math.BigDecimal val) {
		this.roomsArea = val;
	}
	public void setRoomsNumber(Integer val) {
		this.roomsNumber = val;
	}
	public void setUnitArea(java.math.BigDecimal val) {
		this.unitArea = val;
	}
}
