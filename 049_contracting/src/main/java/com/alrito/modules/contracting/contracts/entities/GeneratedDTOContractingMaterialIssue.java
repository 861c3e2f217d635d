/*
 * Extends the DTOIssueDocument issue document with contracting data. It adds attachment slots two
 * through five, references to a contract, an item and a term analysis card, and a list of issue
 * lines. It is abstract and exposes each field through a plain getter and setter, which JAXB binds
 * through under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingMaterialIssue extends DTOIssueDocument implements Serializable {

	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData contract;
	private EntityReferenceData item;
	private EntityReferenceData termAnalysisCard;
	/**
	 * Starts as an empty list, so getDetails does not return null unless setDetails is given null.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine> details= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine>();
	
	
	

	
	
	public DTOLargeData getAttachment2(){
		return attachment2;		
	}
	
	
	public DTOLargeData getAttachment3(){
		return attachment3;		
	}
	
	
	public DTOLargeData getAttachment4(){
		return attachment4;		
	}
	
	
	public DTOLargeData getAttachment5(){
		return attachment5;		
	}
	
	
	public EntityReferenceData getContract(){
		return contract;		
	}
	
	
	public EntityReferenceData getItem(){
		return item;		
	}
	
	
	public EntityReferenceData getTermAnalysisCard(){
		return termAnalysisCard;		
	}
	
	
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine> getDetails(){
		return details;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	public void setAttachment2(DTOLargeData attachment2){
		this.attachment2=attachment2;		
	}
	
	
	public void setAttachment3(DTOLargeData attachment3){
		this.attachment3=attachment3;		
	}
	
	
	public void setAttachment4(DTOLargeData attachment4){
		this.attachment4=attachment4;		
	}
	
	
	public void setAttachment5(DTOLargeData attachment5){
		this.attachment5=attachment5;		
	}
	
	
	
	public void setContract(EntityReferenceData contract){
		this.contract=contract;		
	}
	
	
	
	/**
	 * Replaces the list by reference, so the caller's later changes to that list are visible
	 * through getDetails.
	 */
	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine> details){
		this.details=details;		
	}
	
	
	public void setItem(EntityReferenceData item){
		this.item=item;		
	}
	
	
	/**
	 * Plain assignment; no link is checked between this reference and the contract or item
	 * references.
	 */
	public void setTermAnalysisCard(EntityReferenceData termAnalysisCard){
		this.termAnalysisCard=termAnalysisCard;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
}
