/*
 * Serializable JAXB DTO that passes its details to fetchLines callers as DTOBasicSCDocumentLine
 * entries.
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
public class DTORARentalRequest extends GeneratedDTORARentalRequest implements Serializable {

	@Override
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		// Nothing is converted or checked here; an element of the wrong type throws
		// ClassCastException only when it is read.
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}
	

}
