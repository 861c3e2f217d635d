/*
 * Adds one property, service, to DTOAbstractSparePartsLine. The reference is stored and returned
 * as given through a getter/setter pair, which JAXB property access binds to XML.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbstractSparePartsLine extends DTOAbstractSparePartsLine implements Serializable {
	private EntityReferenceData service;

	public EntityReferenceData getService() {
		return service;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

}
