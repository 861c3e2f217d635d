/*
 * Extends DTOAbsSIInsurancePolicyTermConfig with a nullable flag, preventSaveIfPolicyUnpaid, and a
 * credit and debit account reference for cost. JAXB reaches each value through its public getter
 * and setter under property access, and the class is abstract.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyReceiptTermConfig extends DTOAbsSIInsurancePolicyTermConfig implements Serializable {
	
	/**
	 * Boxed Boolean: null is a third state apart from true and false, and code that unboxes it
	 * must test for null first or get a NullPointerException.
	 */
	private java.lang.Boolean preventSaveIfPolicyUnpaid ;	
	private EntityReferenceData costCredit ;	
	private EntityReferenceData costDebit ;	
	
	public GeneratedDTOSIInsurancePolicyReceiptTermConfig() {
	}
	
	public java.lang.Boolean getPreventSaveIfPolicyUnpaid(){
		return preventSaveIfPolicyUnpaid;
	}
	
	public EntityReferenceData getCostCredit(){
		return costCredit;
	}
	public EntityReferenceData getCostDebit(){
		return costDebit;
	}
	public void setCostCredit(EntityReferenceData costCredit){
		this.costCredit = costCredit;
	}
	public void setCostDebit(EntityReferenceData costDebit){
		this.costDebit = costDebit;
	}
	
	public void setPreventSaveIfPolicyUnpaid(Boolean preventSaveIfPolicyUnpaid) {
		this.preventSaveIfPolicyUnpaid = preventSaveIfPolicyUnpaid;
	}
}
