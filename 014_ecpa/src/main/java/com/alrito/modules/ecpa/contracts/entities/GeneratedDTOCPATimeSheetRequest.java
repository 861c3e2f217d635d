/*
 * Abstract, serializable JAXB holder that adds a list of request lines to DTOCPATimeSheetAbs.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetRequestLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetRequest extends DTOCPATimeSheetAbs implements Serializable {
	/**
	 * Starts empty so a new instance never returns null lines; getDetails exposes the live list
	 * for direct edits, and setDetails stores the caller's list as is.
	 */
	private List<DTOCPATimeSheetRequestLine> details = new ArrayList<>();
	public List<DTOCPATimeSheetRequestLine> getDetails() {
	    return details;
	}
	public void setDetails(List<DTOCPATimeSheetRequestLine> details) {
	    this.details = details;
	}
	
}
