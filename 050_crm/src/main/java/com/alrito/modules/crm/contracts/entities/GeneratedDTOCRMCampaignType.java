/*
 * Holds a campaign type master record: two references, mediator and responsible employee, added to
 * MasterFileDTO and bound to XML by JAXB through the getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMCampaignType extends MasterFileDTO implements Serializable {
	private EntityReferenceData mediator; 
	private EntityReferenceData responsibleEmployee; 
	
	/**
	 * JAXB needs this no-argument constructor; both references start null.
	 */
	public GeneratedDTOCRMCampaignType() {
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/**
	 * Assigns the reference as given; null clears it.
	 */
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}
	
	
	
}
