/*
 * Mirrors the estimated budget DTO for the executive stage. It points back to the estimated budget
 * and to the project contract, and carries six line lists: terms, contractors, other expenses,
 * items, workers and conditions. It extends DTOAbstractContract and is abstract, so only a
 * concrete subclass can be instantiated. Each member is a stored field with a plain getter and
 * setter, with no validation or derived values.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through its public getter/setter pairs under PROPERTY access, so property
 * names follow the accessor names rather than the private fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingExecutiveBudget extends DTOAbstractContract implements Serializable {

	/**
	 * Reference to the estimated budget this executive budget follows; the estimated budget DTO
	 * keeps the reverse link in its executiveBudget field, and neither setter updates the other
	 * side.
	 */
	private EntityReferenceData estimatedBudget;
	private EntityReferenceData projContract;
	/**
	 * Lists are created empty at construction, so a new instance returns empty lists instead of
	 * null from every list getter.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine> terms= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetContractorLine> contractors= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetContractorLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetExpenseLine> otherExpenses= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetExpenseLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetItemLine> items= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetItemLine>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetWorkerLine> workers= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetWorkerLine>();
	/**
	 * Conditions here are DTOContrExecutivebudgetLine entries, a different type from the estimated
	 * budget's condition lines.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivebudgetLine> conditions= new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOContrExecutivebudgetLine>();
	
	
	

	public EntityReferenceData getEstimatedBudget(){
		return estimatedBudget;		
	}
	
	
	public EntityReferenceData getProjContract(){
		return projContract;		
	}
	
	
	
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine> getTerms(){
		return terms;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetContractorLine> getContractors(){
		return contractors;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetExpenseLine> getOtherExpenses(){
		return otherExpenses;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetItemLine> getItems(){
		return items;		
	}
	
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetWorkerLine> getWorkers(){
		return workers;		
	}
	
	/**
	 * Hands back the stored list itself, so callers that modify it modify this DTO.
	 */
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivebudgetLine> getConditions(){
		return conditions;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Stores the given list by reference, without copying or checking for null.
	 */
	public void setConditions(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivebudgetLine> conditions){
		this.conditions=conditions;		
	}
	
	public void setContractors(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetContractorLine> contractors){
		this.contractors=contractors;		
	}
	
	public void setEstimatedBudget(EntityReferenceData estimatedBudget){
		this.estimatedBudget=estimatedBudget;		
	}
	
	
	
	public void setItems(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetItemLine> items){
		this.items=items;		
	}
	
	public void setOtherExpenses(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetExpenseLine> otherExpenses){
		this.otherExpenses=otherExpenses;		
	}
	
	
	
	public void setProjContract(EntityReferenceData projContract){
		this.projContract=projContract;		
	}
	
	
	
	
	/**
	 * As with the other list setters, a null argument leaves getTerms returning null, which breaks
	 * callers that iterate the list directly.
	 */
	public void setTerms(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutivBudgetTermLine> terms){
		this.terms=terms;		
	}
	
	public void setWorkers(java.util.List<com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetWorkerLine> workers){
		this.workers=workers;		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
}
