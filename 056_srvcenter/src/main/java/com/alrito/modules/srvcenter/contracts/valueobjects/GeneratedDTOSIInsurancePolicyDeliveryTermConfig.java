/*
 * Holds a term configuration's taxable flag and four account references, paired as credit and
 * debit for cost and for net value, on top of what DTOTermConfig carries. The class is abstract,
 * so only a subclass instance exists; JAXB reads and writes each value through its public getter
 * and setter, and every field starts as null until set.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyDeliveryTermConfig extends DTOTermConfig implements Serializable {
	
	/**
	 * Boxed Boolean, so null stays distinct from false and marks a flag never set; unboxing it
	 * into a boolean throws NullPointerException.
	 */
	private java.lang.Boolean taxable ;	
	private EntityReferenceData costCredit ;	
	private EntityReferenceData costDebit ;	
	private EntityReferenceData netValueCredit ;	
	private EntityReferenceData netValueDebit ;	
	
	public GeneratedDTOSIInsurancePolicyDeliveryTermConfig() {
	}
	
	public java.lang.Boolean getTaxable(){
		return taxable;
	}
	
	public EntityReferenceData getCostCredit(){
		return costCredit;
	}
	public EntityReferenceData getCostDebit(){
		return costDebit;
	}
	public EntityReferenceData getNetValueCredit(){
		return netValueCredit;
	}
	public EntityReferenceData getNetValueDebit(){
		return netValueDebit;
	}
	public void setCostCredit(EntityReferenceData costCredit){
		this.costCredit = costCredit;
	}
	public void setCostDebit(EntityReferenceData costDebit){
		this.costDebit = costDebit;
	}
	public void setNetValueCredit(EntityReferenceData netValueCredit){
		this.netValueCredit = netValueCredit;
	}
	public void setNetValueDebit(EntityReferenceData netValueDebit){
		this.netValueDebit = netValueDebit;
	}
	
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}
}
