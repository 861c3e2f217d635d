/*
 * Adds a list of final-delivery lines to the sales-document fields of DTOSIAbsSalesDoc, bound by
 * JAXB as the details property.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIFinalDeliveryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIFinalDelivery extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSIFinalDeliveryLine> details;

	public GeneratedDTOSIFinalDelivery() {
		super();
		// A new document has zero lines here rather than a null list.
		details = new ArrayList<>();

	}

	public List<DTOSIFinalDeliveryLine> getDetails() {
		return this.details;
	}

	/**
	 * Keeps the passed list by reference, and passing null leaves getDetails returning null.
	 */
	public void setDetails(List<DTOSIFinalDeliveryLine> details) {
		this.details = details;
	}

}
