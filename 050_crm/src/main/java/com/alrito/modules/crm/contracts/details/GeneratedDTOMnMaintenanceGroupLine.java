/*
 * Abstract maintenance group line over DTODetailLineWithAdditional carrying a technician reference
 * and remarks text, both bound by JAXB through getter/setter pairs that store and return values
 * unchanged.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMaintenanceGroupLine extends DTODetailLineWithAdditional 
implements Serializable{

	
	/**
	 * technician is an EntityReferenceData stored as given; null is accepted, and the getter
	 * returns the same instance that was set.
	 */
	private EntityReferenceData technician;

	private String remarks;

	
	
	public GeneratedDTOMnMaintenanceGroupLine() {
		super();
	}
	
	
	
	
	public EntityReferenceData getTechnician() {
		return technician;
	}
	
	public String getRemarks() {
		return remarks;
	}
	
	
	
	
	
	
	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	
	

}
