/*
 * Extends the contract visit schedule base with one machine reference, exposed through a plain
 * getter and setter pair for JAXB property binding.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMNContractVisitSchedule extends DTOAbsContractVisitSchedule implements Serializable {



	/**
	 * Null is accepted and returned as is.
	 */
	private EntityReferenceData machine;





    public EntityReferenceData getMachine() {
		return this.machine;
	}




    public void setMachine(EntityReferenceData machine) {
		this.machine = machine;
	}
    
}
