/*
 * Request holder with three values: an owner id and two entity references, for a project group and
 * a task group. There is no parent class, and JAXB binds the getter and setter pairs.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPACreateProjectReq implements Serializable {

	/**
	 * Kept as a raw id string, not an EntityReferenceData like the two groups below.
	 */
	private String ownerId;

	private EntityReferenceData projectGroup;

	private EntityReferenceData taskGroup;

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public EntityReferenceData getProjectGroup() {
		return projectGroup;
	}

	public void setProjectGroup(EntityReferenceData projectGroup) {
		this.projectGroup = projectGroup;
	}

	public EntityReferenceData getTaskGroup() {
		return taskGroup;
	}

	public void setTaskGroup(EntityReferenceData taskGroup) {
		this.taskGroup = taskGroup;
	}

}
