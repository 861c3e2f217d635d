/*
 * Has the same shape as GeneratedDTOCRMComplaintSource: mediator and responsibleEmployee
 * references on a MasterFileDTO base, bound by JAXB through their getter/setter pairs. Neither
 * value is checked or derived, and the abstract class is instantiated only through a subclass.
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
public abstract class GeneratedDTOCRMComplaintType extends MasterFileDTO implements  Serializable {

	private EntityReferenceData mediator;

	private EntityReferenceData responsibleEmployee;

	/**
	 * Sets nothing, so both references start null.
	 */
	public GeneratedDTOCRMComplaintType() { }


	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

}
