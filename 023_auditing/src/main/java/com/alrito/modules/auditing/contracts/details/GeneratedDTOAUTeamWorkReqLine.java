/*
 * Holds one team-work request line: an approval flag, references to an employee and to an
 * independency record, and a string id. All are exposed as getter/setter pairs that JAXB binds by
 * accessor name.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUTeamWorkReqLine extends DTODetailLineWithAdditional
		implements Serializable {

	private Boolean isApproved;

	private com.alrito.common.flatobjects.EntityReferenceData employee;

	/**
	 * The reference is stored as given, null included, and the class neither resolves it nor
	 * compares it with generatedIndependencyId.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData independency;

	/**
	 * setGeneratedIndependencyId and setIndependency each write only their own field, so a caller
	 * must keep the two consistent if they should match.
	 */
	private String generatedIndependencyId;

	public Boolean getIsApproved() {
		return isApproved;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIndependency() {
		return independency;
	}

	public String getGeneratedIndependencyId() {
		return generatedIndependencyId;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setGeneratedIndependencyId(String generatedIndependencyId) {
		this.generatedIndependencyId = generatedIndependencyId;
	}

	public void setIndependency(com.alrito.common.flatobjects.EntityReferenceData independency) {
		this.independency = independency;
	}

	public void setIsApproved(Boolean isApproved) {
		this.isApproved = isApproved;
	}

}
