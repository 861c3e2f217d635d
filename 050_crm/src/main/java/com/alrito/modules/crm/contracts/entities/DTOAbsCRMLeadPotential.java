/*
 * Abstract XML-bound DTO that takes its properties from GeneratedDTOAbsCRMLeadPotential and
 * requires each concrete subclass to define how an assignment to a referenced entity is applied.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsCRMLeadPotential extends GeneratedDTOAbsCRMLeadPotential implements Serializable {
	
	public abstract void changeAssignedTo(EntityReferenceData ref);

}
