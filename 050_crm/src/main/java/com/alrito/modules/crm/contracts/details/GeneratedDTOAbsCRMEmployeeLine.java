/*
 * Abstract employee line base holding an employee reference and free-text remarks on top of
 * DTODetailLineWithAdditional. Under property access each getter-setter pair becomes one XML
 * property, so renaming either accessor changes the bound name.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMEmployeeLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData employee;
	/**
	 * Starts null; the setter stores any string as given, including an empty string or null.
	 */
	private String remarks;

	public GeneratedDTOAbsCRMEmployeeLine() {
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
