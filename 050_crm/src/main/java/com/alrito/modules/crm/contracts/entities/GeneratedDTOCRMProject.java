/*
 * Holds a project's start and end dates, six references to related records, and two lists of child
 * lines in a mutable bean that is bound to XML through its getter and setter pairs. The
 * constructor starts both lists empty, so callers can append through getDetails() or
 * getRemarkLines() at once; each getter returns the stored list itself, not a copy. Each setter
 * stores its argument unchanged, without copying or checking it. Nothing here relates one field to
 * another, so rules such as the start date coming before the end date are left to callers.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparationRemark;
import com.alrito.modules.crm.contracts.details.DTOCRMProjPreparingTrainingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With PROPERTY access, JAXB binds each getter/setter pair as an XML property; because the class
 * is abstract, only a concrete subclass can be instantiated or unmarshalled.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMProject extends MasterFileDTO implements Serializable{

	/**
	 * Date is mutable and is kept by reference, so changing the caller's Date after a set also
	 * changes the stored value.
	 */
	private Date projEndDate;
	private Date projStartDate;
	
	private EntityReferenceData agent;
	private EntityReferenceData assignee;
	private EntityReferenceData customer;
	private EntityReferenceData mediator;
	private EntityReferenceData relatedTo;
	private EntityReferenceData responsibleEmployee;
	
	private List<DTOCRMProjPreparationRemark> remarkLines;
	private List<DTOCRMProjPreparingTrainingLine> details;
	
	 
	
	/**
	 * Only the two lists are created here, so a new instance returns empty lists from both list
	 * getters while every other field stays null.
	 */
	public GeneratedDTOCRMProject() {
		super();
		remarkLines = new ArrayList<>();
		details = new ArrayList<>();
	}

	
	public Date getProjEndDate(){

		return this.projEndDate;
	}
	
	public Date getProjStartDate(){

		return this.projStartDate;
	}

	 
	public EntityReferenceData getAgent(){

		return this.agent;
	}

	 
	public EntityReferenceData getAssignee(){

		return this.assignee;
	}

	 
	public EntityReferenceData getCustomer(){

		return this.customer;
	}

	 
	public EntityReferenceData getMediator(){

		return this.mediator;
	}

	 
	public EntityReferenceData getRelatedTo(){

		return this.relatedTo;
	}

	 
	public EntityReferenceData getResponsibleEmployee(){

		return this.responsibleEmployee;
	}
  
	public List<DTOCRMProjPreparationRemark> getRemarkLines(){

		return this.remarkLines;
	}
 
	public List<DTOCRMProjPreparingTrainingLine> getDetails(){

		return this.details;
	}

	public void setAgent(EntityReferenceData agent ) {
		
		this.agent = agent;
		
	}
 
	public void setAssignee(EntityReferenceData assignee ) {
		
		this.assignee = assignee;
		
	}
 
	public void setCustomer(EntityReferenceData customer ) {
		
		this.customer = customer;
		
	}
 
	/**
	 * Replaces the list reference wholesale; passing null makes getDetails() return null, and
	 * later changes to the caller's list show through the getter.
	 */
	public void setDetails(List<DTOCRMProjPreparingTrainingLine> details ) {
		
		this.details = details;
		
	}
 
	public void setMediator(EntityReferenceData mediator ) {
		
		this.mediator = mediator;
		
	}
 
	public void setProjEndDate(Date projEndDate ) {
		
		this.projEndDate = projEndDate;
		
	}
 
	public void setProjStartDate(Date projStartDate ) {
		
		this.projStartDate = projStartDate;
		
	}
 
	public void setRelatedTo(EntityReferenceData relatedTo ) {
		
		this.relatedTo = relatedTo;
		
	}
 
	/**
	 * Like setDetails, this keeps the caller's list rather than copying it, so null or shared
	 * lists pass straight through.
	 */
	public void setRemarkLines(List<DTOCRMProjPreparationRemark> remarkLines ) {
		
		this.remarkLines = remarkLines;
		
	}
 
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee ) {
		
		this.responsibleEmployee = responsibleEmployee;
		
	}
	
}
