/*
 * Extends DTOSrvCOrderTasksLine with a technician reference and a status string, both bound by
 * JAXB through their accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORecallCampaignTasksLine extends DTOSrvCOrderTasksLine implements Serializable {

	private EntityReferenceData technician;

	/**
	 * Stored as free text with no set of allowed values enforced here, so any string, including an
	 * empty one or null, is accepted.
	 */
	private String status;

	public EntityReferenceData getTechnician() {
		return this.technician;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

}
