/*
 * Carries one entry tied to an insurance policy: three dates, references to the policy and to an
 * owner, and a status string, added to what DTOLocalEntity holds. Being abstract, it is only
 * created through a subclass, and JAXB maps every value through its public getter and setter pair;
 * setters store whatever they receive, null included.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyEntry extends DTOLocalEntity implements Serializable {
	
	/**
	 * The three Date fields store and hand back the very mutable object the caller passed, so
	 * changing a returned Date in place changes this entry as well.
	 */
	private java.util.Date creationDate ;	
	private java.util.Date eventDate ;	
	private java.util.Date valueDate ;	
	private EntityReferenceData insurancePolicy ;	
	private EntityReferenceData owner ;	
	private String physicalStatus ;	
	
	public GeneratedDTOSIInsurancePolicyEntry() {
	}
	
	public java.util.Date getCreationDate(){
		return creationDate;
	}
	
	public java.util.Date getEventDate(){
		return eventDate;
	}
	
	public java.util.Date getValueDate(){
		return valueDate;
	}
	
	public EntityReferenceData getInsurancePolicy(){
		return insurancePolicy;
	}
	public EntityReferenceData getOwner(){
		return owner;
	}
	public String getPhysicalStatus(){
		return physicalStatus;
	}
	public void setCreationDate(java.util.Date creationDate){
		this.creationDate = creationDate;
	}
	
	public void setEventDate(java.util.Date eventDate){
		this.eventDate = eventDate;
	}
	
	public void setInsurancePolicy(EntityReferenceData insurancePolicy){
		this.insurancePolicy = insurancePolicy;
	}
	public void setOwner(EntityReferenceData owner){
		this.owner = owner;
	}
	public void setPhysicalStatus(String physicalStatus){
		this.physicalStatus = physicalStatus;
	}
	
	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
