/*
 * Carries one daily engineering record for transfer and XML binding: references to a contract, a
 * project and a responsible engineer, plus a list of detail lines. The accessors store and return
 * values without checks, and JAXB binds them through the getter/setter pairs of this abstract
 * class.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODailyEngineeringDoings extends DocumentFileDTO implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData contract;
	/**
	 * Begins as an empty ArrayList, so getDetails never returns null on a fresh object. setDetails
	 * keeps the passed list itself, including null, and the getter hands out that same live list.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyEngineeringDoingsLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer;

	public com.alrito.common.flatobjects.EntityReferenceData getContract() {
		return contract;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyEngineeringDoingsLine> getDetails() {
		return details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEngineer() {
		return responsibleEngineer;
	}

	public void setContract(com.alrito.common.flatobjects.EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTODailyEngineeringDoingsLine> details) {
		this.details = details;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setResponsibleEngineer(com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

}
