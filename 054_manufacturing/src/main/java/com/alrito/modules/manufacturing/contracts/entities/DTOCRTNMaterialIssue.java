/*
 * Concrete JAXB root-element DTO whose only addition exposes its inherited detail lines as
 * supply-chain document lines.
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
public class DTOCRTNMaterialIssue extends GeneratedDTOCRTNMaterialIssue implements Serializable {
	/**
	 * Returns the very list from getDetails, retyped; the double cast through raw List lets the
	 * compiler accept the new element type, and no element is checked at runtime.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}
}
