/*
 * Adds a list of fine lines to the fine-document data of DTOAbsFineDocument. The list starts
 * empty, and getFineLines returns that same list for callers to fill in place. setFineLines
 * replaces it by reference and accepts null.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOProjContractFineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjectContractFine extends DTOAbsFineDocument implements Serializable {

	private List<DTOProjContractFineLine> fineLines = new ArrayList<>();

	public GeneratedDTOProjectContractFine() {
		super();
	}

	public List<DTOProjContractFineLine> getFineLines() {
		return fineLines;
	}

	public void setFineLines(List<DTOProjContractFineLine> fineLines) {
		this.fineLines = fineLines;
	}

}
