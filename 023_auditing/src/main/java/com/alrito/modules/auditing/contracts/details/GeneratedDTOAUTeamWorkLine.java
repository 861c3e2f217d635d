/*
 * Holds one team-work line: an approval flag, an employee reference and a job title, each read and
 * set through a getter/setter pair that JAXB uses under property access.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUTeamWorkLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Null means the approval was never set, which is distinct from false.
	 */
	private Boolean isApproved;

	private com.alrito.common.flatobjects.EntityReferenceData employee;

	/**
	 * The job title is kept apart from the employee reference, and setting one never updates the
	 * other.
	 */
	private String jobTitle;

	public Boolean getIsApproved() {
		return isApproved;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setIsApproved(Boolean isApproved) {
		this.isApproved = isApproved;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

}
