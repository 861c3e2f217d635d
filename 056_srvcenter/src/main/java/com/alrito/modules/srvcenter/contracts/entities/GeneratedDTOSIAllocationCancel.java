/*
 * Extends DTOSIAbsSalesDoc with a list of allocation-cancel detail lines that JAXB reads and
 * writes through getDetails and setDetails.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIAllocationCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAllocationCancel extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSIAllocationCancelLine> details;

	public GeneratedDTOSIAllocationCancel() {
		super();
		// Starts empty rather than null, so callers can add lines to getDetails right after
		// construction.
		details = new ArrayList<>();

	}

	public List<DTOSIAllocationCancelLine> getDetails() {
		// Returns the live list, so adding to it changes this document.
		return this.details;
	}

	public void setDetails(List<DTOSIAllocationCancelLine> details) {
		this.details = details;
	}

}
