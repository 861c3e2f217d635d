/*
 * Adds a list of time-sheet lines to the inherited DTOCPATimeSheetAbs fields; getDetails returns
 * the stored list, which starts empty, and setDetails replaces it by reference.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheet extends DTOCPATimeSheetAbs implements java.io.Serializable {
	private List<DTOCPATimeSheetLine> details = new java.util.ArrayList<DTOCPATimeSheetLine>();

	public GeneratedDTOCPATimeSheet() {
	}

	public List<DTOCPATimeSheetLine> getDetails() {
		return details;
	}

	/**
	 * Passing null here makes getDetails return null.
	 */
	public void setDetails(List<DTOCPATimeSheetLine> details) {
		this.details = details;
	}

}
