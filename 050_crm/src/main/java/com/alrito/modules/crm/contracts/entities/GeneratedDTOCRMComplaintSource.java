/*
 * Adds two EntityReferenceData properties, mediator and responsibleEmployee, to the MasterFileDTO
 * base. It exposes them only through getter/setter pairs that JAXB binds under PROPERTY access.
 * Both stay null until set, and the abstract class leaves instantiation to a subclass.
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
public abstract class GeneratedDTOCRMComplaintSource extends MasterFileDTO implements  Serializable {

	private EntityReferenceData mediator;

	private EntityReferenceData responsibleEmployee;

	/**
	 * Sets nothing; both references remain null until their setters are called.
	 */
	public GeneratedDTOCRMComplaintSource() { }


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
