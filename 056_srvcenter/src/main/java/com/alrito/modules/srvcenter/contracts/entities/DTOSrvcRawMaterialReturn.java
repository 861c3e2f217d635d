/*
 * Lets code that handles any supply-chain document read a raw material return's detail lines, and
 * binds the DTO to XML through JAXB.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write this DTO through its getters and setters rather than
 * its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSrvcRawMaterialReturn extends GeneratedDTOSrvcRawMaterialReturn
		implements Serializable {

	@Override
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}
}
