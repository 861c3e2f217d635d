/*
 * Adds one service reference to the fields of DTOMaintenanceAbsDocument; the reference starts null
 * and is replaced whole by setService, and the PROPERTY access type binds its getter and setter
 * pair to XML.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbsDocument extends DTOMaintenanceAbsDocument implements Serializable {


	private EntityReferenceData service;


	public EntityReferenceData getService() {
		return service;
	}


	public void setService(EntityReferenceData service) {
		this.service = service;
	}

}
