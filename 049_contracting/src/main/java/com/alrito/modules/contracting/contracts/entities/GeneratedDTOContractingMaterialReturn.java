/*
 * Adds a contract reference, a project reference and a list of return lines to DTOIssueDocument,
 * each exposed through a plain getter and setter for JAXB property binding.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingMaterialReturn extends DTOIssueDocument implements Serializable {

	private EntityReferenceData contract;
	private EntityReferenceData project;
	/**
	 * Begins as an empty list; getDetails returns this live list, and setDetails swaps in the
	 * caller's list without copying.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingReturnLine> details= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContractingReturnLine>();
	
	
	

	
	
	
	
	
	
	
	
	public EntityReferenceData getContract(){
		return contract;		
	}
	
	
	
	
	public EntityReferenceData getProject(){
		return project;		
	}
	
	
	
	
	
	
	
	
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingReturnLine> getDetails(){
		return details;		
	}
	
	
	
	public void setContract(EntityReferenceData contract){
		this.contract=contract;		
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Passing null replaces the empty default, so getDetails then returns null.
	 */
	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingReturnLine> details){
		this.details=details;		
	}
	
	
	
	/**
	 * Stored independently of contract; nothing here checks that the two references belong
	 * together.
	 */
	public void setProject(EntityReferenceData project){
		this.project=project;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
}
