/*
 * Extends the service line base with three entity references: a machine, a service and an order
 * execution document. Each is a plain nullable property, none is required, and setting one never
 * clears or checks the others.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsMachineLine extends DTOMnSrvAbstractLine implements Serializable {



	private EntityReferenceData machine;
	/**
	 * Holds a reference to the document, not a copy of it.
	 */
	private EntityReferenceData orderExecutionDoc;
	private EntityReferenceData service;





    public EntityReferenceData getMachine() {
		return this.machine;
	}

    public EntityReferenceData getOrderExecutionDoc() {
		return this.orderExecutionDoc;
	}

    public EntityReferenceData getService() {
		return this.service;
	}



    
    public void setMachine(EntityReferenceData machine) {
		this.machine = machine;
	}
    public void setOrderExecutionDoc(EntityReferenceData orderExecutionDoc) {
		this.orderExecutionDoc = orderExecutionDoc;
	}
    public void setService(EntityReferenceData service) {
		this.service = service;
	}
    
}
