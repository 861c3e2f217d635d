/*
 * Abstract, serializable JAXB holder that adds a list of approval lines to
 * DTOAbstractCPATimeSheet.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetApprLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetApproval extends DTOAbstractCPATimeSheet implements Serializable {
	/**
	 * Starts as an empty list, so getDetails returns non-null until setDetails is given null; both
	 * accessors pass the live list reference without copying.
	 */
	private List<DTOCPATimeSheetApprLine> details = new ArrayList<>();
	public List<DTOCPATimeSheetApprLine> getDetails() {
	    return details;
	}
	public void setDetails(List<DTOCPATimeSheetApprLine> details) {
	    this.details = details;
	}
	
}
