/*
 * Carries a list of target plan lines as a response body, bound by JAXB through its getLines and
 * setLines pair; the list starts empty, the getter returns the stored list itself and setLines
 * replaces it, null included.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.modules.crm.contracts.details.DTOCRMTargetPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTargetPlanResponse implements Serializable {

	
   	private List<DTOCRMTargetPlanLine> lines = new ArrayList<>();
	
   	public List<DTOCRMTargetPlanLine> getLines() {
		return lines ;
	}
	
	public void setLines(final List<DTOCRMTargetPlanLine> lines) {
		this.lines = lines;
	}

}
