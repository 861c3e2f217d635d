/*
 * A concrete item-specific dimensions type that takes its properties from
 * GeneratedDTOItemSpecificDimensions and implements IDTOItemSpecificDimensions. A constructor
 * copies from any implementation of that interface.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSpecificDimensions extends GeneratedDTOItemSpecificDimensions implements Serializable, IDTOItemSpecificDimensions {

	/**
	 * JAXB needs a no-argument constructor, and Java adds none once another constructor is
	 * declared.
	 */
	public DTOItemSpecificDimensions() {
	}

	/** A copy of the given dimensions. */
	public DTOItemSpecificDimensions(IDTOItemSpecificDimensions other) {
		// Copies eleven properties; locator and warehouse stay null, subItem is shared with the
		// source, and a null source throws NullPointerException here.
		setSize(other.getSize());
		setColor(other.getColor());
		setMeasures(other.getMeasures());
		setLotId(other.getLotId());
		setSerialNumber(other.getSerialNumber());
		setSecondSerial(other.getSecondSerial());
		setRevisionId(other.getRevisionId());
		setBox(other.getBox());
		setActivePerc(other.getActivePerc());
		setInactivePerc(other.getInactivePerc());
		setSubItem(other.getSubItem());
	}
}
