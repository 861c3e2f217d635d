/*
 * Carries a yearly target plan for transfer and XML binding: a year, three entity references and a
 * list of plan lines. JAXB binds it through its getter/setter pairs, and no method checks or
 * derives any value, so callers set each field independently.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMTargetPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOCRMTargetPlan extends MasterFileDTO implements Serializable{

	private EntityReferenceData headerBranch;
	private EntityReferenceData mediator;
	private EntityReferenceData responsibleEmployee;
	/**
	 * year is an Integer, so it is null until set; unboxing it into an int before setYear has been
	 * called throws NullPointerException.
	 */
	private Integer year;
	/**
	 * details starts empty rather than null; setDetails stores the caller's list itself, not a
	 * copy.
	 */
	private List<DTOCRMTargetPlanLine> details = new ArrayList<DTOCRMTargetPlanLine>();


	public EntityReferenceData getHeaderBranch() {
		return headerBranch;
	}


	public EntityReferenceData getMediator() {
		return mediator;
	}


	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}


	public  Integer getYear() {
		return year;
	}


	public List<DTOCRMTargetPlanLine> getDetails() {
		return details;
	}


	public void setDetails(List<DTOCRMTargetPlanLine> details) {
		this.details = details;
	}


	public void setHeaderBranch(EntityReferenceData headerBranch) {
		this.headerBranch = headerBranch;
	}


	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}


	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}


	public void setYear(Integer year) {
		this.year = year;
	}

}
