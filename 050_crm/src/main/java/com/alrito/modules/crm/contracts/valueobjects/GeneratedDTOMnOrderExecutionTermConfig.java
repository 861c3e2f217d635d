/*
 * Stores tax settings for an order-execution term as a serializable bean that JAXB can bind,
 * extending DTOTermConfig with three optional Boolean switches and a tax plan reference, all read
 * and written through plain getters and setters.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnOrderExecutionTermConfig extends DTOTermConfig implements Serializable {
	
	private Boolean allowEditingHdrTaxInDetails;
	/**
	 * The Booleans start as null and nothing here ties them together, so taxable can be false
	 * while taxPlan is still set.
	 */
	private Boolean modifiableTax;
	private Boolean taxable;
	private EntityReferenceData taxPlan;


	public Boolean getAllowEditingHdrTaxInDetails(){
		return this.allowEditingHdrTaxInDetails;
	}
	public Boolean getModifiableTax(){
		return this.modifiableTax;
	}
	public Boolean getTaxable(){
		return this.taxable;
	}
	public EntityReferenceData getTaxPlan(){
		return this.taxPlan;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails){
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}
	public void setModifiableTax(Boolean modifiableTax){
		this.modifiableTax = modifiableTax;
	}
	public void setTaxPlan(EntityReferenceData taxPlan){
		this.taxPlan = taxPlan;
	}
	public void setTaxable(Boolean taxable){
		this.taxable = taxable;
	}
}
