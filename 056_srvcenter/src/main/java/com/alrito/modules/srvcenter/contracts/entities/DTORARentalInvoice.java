/*
 * Serializable JAXB DTO whose fetchLines exposes getDetails as supply-chain document lines.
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
public class DTORARentalInvoice extends GeneratedDTORARentalInvoice implements Serializable {

	@Override
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		// The raw List cast returns the same list without checks; a mismatched element throws
		// ClassCastException only when it is read.
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}

}
