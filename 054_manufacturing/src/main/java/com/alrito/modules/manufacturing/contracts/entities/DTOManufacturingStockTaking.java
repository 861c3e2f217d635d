/*
 * Offers the inherited details list as a typed line list, and lets JAXB bind the class as a
 * Serializable XML root through its properties.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOManufacturingStockTaking extends GeneratedDTOManufacturingStockTaking implements Serializable {

	/**
	 * The cast through a raw List returns the very list getDetails gives, unchecked, so a wrong T
	 * throws ClassCastException only when an element is read.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DTOBasicSCDocumentLine> List<T> fetchLines(){
		return (List<T>) (List) getDetails();
	}

}
