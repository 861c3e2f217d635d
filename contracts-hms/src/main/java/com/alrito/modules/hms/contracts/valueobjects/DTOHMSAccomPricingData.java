/*
 * Wraps a single room-classification reference as an XML-bindable value object, read and replaced
 * without checks.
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
public class DTOHMSAccomPricingData implements java.io.Serializable {
	/**
	 * Null until set, and JAXB then writes no element for it; the setter keeps the given
	 * reference, so later changes to that object show here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData roomClassification;

	public com.alrito.common.flatobjects.EntityReferenceData getRoomClassification() {
		return roomClassification;
	}

	public void setRoomClassification(com.alrito.common.flatobjects.EntityReferenceData roomClassification) {
		this.roomClassification = roomClassification;
	}
}
