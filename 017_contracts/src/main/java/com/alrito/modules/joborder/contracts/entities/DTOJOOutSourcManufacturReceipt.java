/*
 * Outsourced manufacture receipt transfer object; fetchLines returns its detail list typed as
 * DTOBasicSCDocumentLine so callers working with that type can read it.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOJOOutSourcManufacturReceipt extends GeneratedDTOJOOutSourcManufacturReceipt implements Serializable {

	public List<? extends DTOBasicSCDocumentLine> fetchLines() {

		// Retypes the list from getDetails without copying it, so the caller receives the same
		// list object.
		return (List<? extends DTOBasicSCDocumentLine>) getDetails();
	}

}
