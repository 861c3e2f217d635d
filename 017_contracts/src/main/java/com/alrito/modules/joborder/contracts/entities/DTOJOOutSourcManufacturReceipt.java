/*
 * Gives the generated outsourced-manufacturing receipt DTO a fetchLines accessor that returns its
 * details typed as supply-chain document lines.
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

	/**
	 * Same object as getDetails().
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {

		// The wildcard return type lets callers read lines as DTOBasicSCDocumentLine without
		// knowing the concrete detail class.
		return getDetails();
	}

}
