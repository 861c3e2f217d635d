/*
 * Serializable JAXB DTO whose fetchLines returns getDetails as supply-chain document lines,
 * converting nothing.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIFinalDelivery extends GeneratedDTOSIFinalDelivery implements Serializable {


	@Override
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		// The raw List step erases the generic types, so an element of another type throws
		// ClassCastException only when it is read.
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}
}
