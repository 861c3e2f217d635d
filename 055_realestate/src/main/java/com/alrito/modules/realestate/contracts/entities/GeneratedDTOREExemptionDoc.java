/*
 * Adds a list of DTOREExemptionDocLine rows to whatever DTOAbsRECollect already holds, exposed to
 * JAXB through one getter/setter pair.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREExemptionDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREExemptionDoc extends DTOAbsRECollect implements Serializable{

	/**
	 * Starts empty; the getter returns this same list and the setter replaces it, null included.
	 */
	private List<DTOREExemptionDocLine> details = new ArrayList<DTOREExemptionDocLine>();
	public List<DTOREExemptionDocLine> getDetails() {
		return details;
	}
	public void setDetails(List<DTOREExemptionDocLine> details) {
		this.details = details;
	}
}
