/*
 * Extends MasterFileDTO with two entity references, a mediator and a responsible employee. Each is
 * stored and returned as given through its accessor pair, and JAXB property access binds XML
 * through those pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMIndustry extends MasterFileDTO implements Serializable {

	/**
	 * الوسيط
	 */
	private EntityReferenceData mediator;

	/**
	 * الموظف المسئول
	 */
	private EntityReferenceData responsibleEmployee;


	public EntityReferenceData getMediator() {
		return mediator;
	}
	
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}



	/**
	 * There is no validation of the EntityReferenceData. Passing null simply clears the reference.
	 */
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}
	
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}
	
}
