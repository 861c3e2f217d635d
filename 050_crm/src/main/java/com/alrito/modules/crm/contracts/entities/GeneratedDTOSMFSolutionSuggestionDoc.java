package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSMFSolutionSuggestionDoc extends DocumentFileDTO implements Serializable {

	private EntityReferenceData solutionProposers;
	private String solutionElementsDescription;

	public GeneratedDTOSMFSolutionSuggestionDoc() {
	}

	public EntityReferenceData getSolutionProposers() {
		return solutionProposers;
	}

	public void setSolutionProposers(EntityReferenceData solutionProposers) {
		this.solutionProposers = solutionProposers;
	}

	public String getSolutionElementsDescription() {
		return solutionElementsDescription;
	}

	public void setSolutionElementsDescription(String solutionElementsDescription) {
		this.solutionElementsDescription = solutionElementsDescription;
	}

}
