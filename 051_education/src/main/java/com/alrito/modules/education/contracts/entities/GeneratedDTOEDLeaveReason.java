/*
 * Holds a leave reason master record: a free-text description, an applyOn string and a
 * withoutSalary flag. All three are stored as given.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDLeaveReason extends MasterFileDTO implements Serializable {

	/**
	 * This is a boxed Boolean, so besides true and false it can be null. Callers that unbox it
	 * must handle that case.
	 */
	private Boolean withoutSalary;
	/**
	 * No set of allowed values is checked here, so any string is kept.
	 */
	private String applyOn;
	private String reasonDescription;

	public Boolean getWithoutSalary() {
		return withoutSalary;
	}

	public String getApplyOn() {
		return applyOn;
	}

	public String getReasonDescription() {
		return reasonDescription;
	}

	public void setApplyOn(String applyOn) {
		this.applyOn = applyOn;
	}

	public void setReasonDescription(String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

	public void setWithoutSalary(Boolean withoutSalary) {
		this.withoutSalary = withoutSalary;
	}
}
