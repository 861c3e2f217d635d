/*
 * Adds a list of DTOManualDemandLine entries to the DTOAbstractDemand state, read and replaced
 * through one getter/setter pair that JAXB binds as an XML property.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.manufacturing.contracts.details.DTOManualDemandLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManualDemand extends DTOAbstractDemand implements Serializable {

	// The list starts empty, so getDetails returns null only after setDetails(null).
	public GeneratedDTOManualDemand() {
		details = new ArrayList<>();
	}		
	
	private List<DTOManualDemandLine> details;
	
	public List<DTOManualDemandLine> getDetails() {
		return this.details;
	}
	public void setDetails(List<DTOManualDemandLine> val) {
		this.details = val;
	}
}
