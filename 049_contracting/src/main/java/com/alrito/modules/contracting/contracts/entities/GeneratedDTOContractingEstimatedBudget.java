/*
 * Holds an estimated budget contract for transfer and XML binding. It carries references to an
 * executive budget and to a project contract, plus six line lists: conditions, terms, contractors,
 * other expenses, items and workers. These sit on top of what DTOAbstractContract carries, and the
 * class is abstract, so only a concrete subclass can be instantiated. Every member is a plain
 * field with a getter and a setter, and none of them checks or derives values, so keeping the
 * lists and references consistent is up to the code that fills the object.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access JAXB reads and writes through the public getter/setter pairs, so element
 * names come from the method names; renaming an accessor changes the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingEstimatedBudget extends DTOAbstractContract implements Serializable {

	/**
	 * Points to the executive budget linked to this estimate; the executive budget DTO holds the
	 * matching estimatedBudget reference back.
	 */
	private EntityReferenceData executiveBudget;
	private EntityReferenceData projContract;
	/**
	 * Each list starts empty rather than null, so its getter returns a usable list until a setter
	 * is passed null.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatBudgetCondLine> conditions= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatBudgetCondLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine> terms= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetContractorLine> contractors= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetContractorLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetExpenseLine> otherExpenses= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetExpenseLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetItemLine> items= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetItemLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetWorkerLine> workers= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetWorkerLine>();
	
	
	

	public EntityReferenceData getExecutiveBudget(){
		return executiveBudget;		
	}
	
	
	public EntityReferenceData getProjContract(){
		return projContract;		
	}
	
	
	
	
	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this
	 * object directly.
	 */
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatBudgetCondLine> getConditions(){
		return conditions;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine> getTerms(){
		return terms;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetContractorLine> getContractors(){
		return contractors;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetExpenseLine> getOtherExpenses(){
		return otherExpenses;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetItemLine> getItems(){
		return items;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetWorkerLine> getWorkers(){
		return workers;		
	}
	
	
	
	
	
	
	
	/**
	 * Replaces the list reference as given, with no copy or null check; later changes to the
	 * caller's list show up here, and passing null makes getConditions return null.
	 */
	public void setConditions(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatBudgetCondLine> conditions){
		this.conditions=conditions;		
	}
	
	public void setContractors(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetContractorLine> contractors){
		this.contractors=contractors;		
	}
	
	public void setExecutiveBudget(EntityReferenceData executiveBudget){
		this.executiveBudget=executiveBudget;		
	}
	
	
	
	public void setItems(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetItemLine> items){
		this.items=items;		
	}
	
	public void setOtherExpenses(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetExpenseLine> otherExpenses){
		this.otherExpenses=otherExpenses;		
	}
	
	
	
	public void setProjContract(EntityReferenceData projContract){
		this.projContract=projContract;		
	}
	
	
	
	
	public void setTerms(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatdBudgetTermLine> terms){
		this.terms=terms;		
	}
	
	public void setWorkers(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetWorkerLine> workers){
		this.workers=workers;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
}
