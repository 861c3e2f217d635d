/*
 * Adds a service reference to DTOAbsContractVisitSchedule. The value is stored and returned
 * unchanged, null included, and JAXB binds it through the getter/setter pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvContractVisitSchedule extends DTOAbsContractVisitSchedule implements Serializable {
	private EntityReferenceData service;

	public EntityReferenceData getService() {
		return service;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

}
