/*
 * Adds three values to the inherited pending/resume operation line: whether it was resumed, a
 * missing item reference and a reason reference. Each is kept through a plain getter/setter pair
 * that XML binding maps.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcPendingOperationLine extends DTOPendingAndResumeOperationLine
		implements java.io.Serializable {

	
	
	
	
	
	
/**
 * The boxed Boolean has three states, with null when never set, and unboxing that null to boolean
 * throws NullPointerException.
 */
private Boolean resumed;
	
	
	private EntityReferenceData missingItem;
	
	private EntityReferenceData reason;
	
	
	public Boolean getResumed() {
		return resumed;
	}
	
	
	public EntityReferenceData getMissingItem(){
		return this.missingItem;
	}
	
	
	public EntityReferenceData getReason(){
		return this.reason;
	}
	

	
	
	
	
	
	
	
	public void  setMissingItem(EntityReferenceData entity){
		this.missingItem = entity;
	}
	
	
	
	
	
	
	
	
	
	public void  setReason(EntityReferenceData entity){
		this.reason = entity;
	}
	
	
	public void setResumed(Boolean resumed) {
		this.resumed = resumed;
	}
	
}
