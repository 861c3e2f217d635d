/*
 * Holds the settings of one contracting tax extract term on top of MasterFileDTO: a Boolean flag,
 * a tax plan reference and two text codes. Each is reached only through a getter and setter that
 * store and return the field unchanged.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingTaxExtractTerm  extends MasterFileDTO  implements Serializable {
 
	//////// fields declarations
	
	private Boolean doNotSendToTaxAuthority;
	private EntityReferenceData taxPlan;
	/**
	 * The field name starts with a capital T, but with property access the XML name comes from
	 * getTaxAuthorityCode and setTaxAuthorityCode, so it binds as taxAuthorityCode by default.
	 */
	private String TaxAuthorityCode;
	private String taxAuthUnitType;
	
	//////// getters and setters
	
	public Boolean getDoNotSendToTaxAuthority() {
		return this.doNotSendToTaxAuthority;
	}
	
	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}
	
	public String getTaxAuthUnitType() {
		return this.taxAuthUnitType;
	}
	
	public String getTaxAuthorityCode() {
		return this.TaxAuthorityCode;
	}
	
	public void setDoNotSendToTaxAuthority(Boolean doNotSendToTaxAuthority) {
		this.doNotSendToTaxAuthority = doNotSendToTaxAuthority;
	}
	
	public void setTaxAuthUnitType(String taxAuthUnitType) {
		this.taxAuthUnitType = taxAuthUnitType;
	}
	
	public void setTaxAuthorityCode(String TaxAuthorityCode) {
		this.TaxAuthorityCode = TaxAuthorityCode;
	}
	
	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	
		
}
