/*
 * An abstract, JAXB-bound document that holds a list of solution-suggestion lines and one
 * free-text description string, on top of DocumentFileDTO. Both are plain stored values with no
 * checks.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOSMFSolutionSuggestionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSMFSolutionSuggestionDoc extends DocumentFileDTO implements Serializable {

	/**
	 * Begins as an empty list, so the getter is non-null until setSolutionProposers replaces it,
	 * possibly with null.
	 */
	private List<DTOSMFSolutionSuggestionLine> solutionProposers = new ArrayList<>();
	private String solutionElementsDescription;

	public GeneratedDTOSMFSolutionSuggestionDoc() {
	}

	/**
	 * Hands out the live list, not a copy. Lines added through it belong to this document.
	 */
	public List<DTOSMFSolutionSuggestionLine> getSolutionProposers() {
		return solutionProposers;
	}

	public void setSolutionProposers(List<DTOSMFSolutionSuggestionLine> solutionProposers) {
		this.solutionProposers = solutionProposers;
	}

	public String getSolutionElementsDescription() {
		return solutionElementsDescription;
	}

	public void setSolutionElementsDescription(String solutionElementsDescription) {
		this.solutionElementsDescription = solutionElementsDescription;
	}

}
