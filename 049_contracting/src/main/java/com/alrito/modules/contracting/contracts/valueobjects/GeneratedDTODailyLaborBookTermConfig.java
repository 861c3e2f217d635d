/*
 * Extends DTOAbsContractingTermConfig with two Boolean save guards and two references to a
 * contractor contract fine book and fine term. All four are plain nullable properties with
 * matching getters and setters, read and written by JAXB through property access.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODailyLaborBookTermConfig extends DTOAbsContractingTermConfig implements Serializable {

	/**
	 * These guards have the same names as those in the extract and equipment statement
	 * configurations but are separate fields, so changing one class does not reach the others.
	 */
	private Boolean doNotSaveIfActualCostGreatrThanTotalCost;
	private Boolean doNotSaveIfActualQtyGreatrThanTotalQty;
	/**
	 * The book and the term are independent references; nothing here checks that the term belongs
	 * to the chosen book.
	 */
	private EntityReferenceData contractorContractFineBook;
	private EntityReferenceData contractorContractFineTerm;


	
	
	public Boolean getDoNotSaveIfActualCostGreatrThanTotalCost() {
		return this.doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public Boolean getDoNotSaveIfActualQtyGreatrThanTotalQty() {
		return this.doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	
	public EntityReferenceData getContractorContractFineBook() {
		return this.contractorContractFineBook;
	}
	
	public EntityReferenceData getContractorContractFineTerm() {
		return this.contractorContractFineTerm;
	}
	
	

	
	public void setContractorContractFineBook(EntityReferenceData contractorContractFineBook) {
		this.contractorContractFineBook = contractorContractFineBook;
	}
	
	public void setContractorContractFineTerm(EntityReferenceData contractorContractFineTerm) {
		this.contractorContractFineTerm = contractorContractFineTerm;
	}
	
	public void setDoNotSaveIfActualCostGreatrThanTotalCost(Boolean doNotSaveIfActualCostGreatrThanTotalCost) {
		this.doNotSaveIfActualCostGreatrThanTotalCost = doNotSaveIfActualCostGreatrThanTotalCost;
	}
	
	public void setDoNotSaveIfActualQtyGreatrThanTotalQty(Boolean doNotSaveIfActualQtyGreatrThanTotalQty) {
		this.doNotSaveIfActualQtyGreatrThanTotalQty = doNotSaveIfActualQtyGreatrThanTotalQty;
	}
	

}
