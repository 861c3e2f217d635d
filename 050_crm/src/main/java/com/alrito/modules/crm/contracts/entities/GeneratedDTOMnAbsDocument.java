/*
 * Adds one machine reference to DTOMaintenanceAbsDocument, read and written as the JAXB property
 * machine. The setter stores the given reference as is, null included, and the getter returns that
 * same reference.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsDocument extends DTOMaintenanceAbsDocument implements Serializable {
	
	private  EntityReferenceData machine;
	public  EntityReferenceData getMachine() {
		return machine;
	}
	public  void setMachine(EntityReferenceData machine) {
		this.machine = machine;
	}
}
