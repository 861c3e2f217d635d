/*
 * Abstract detail-line DTO that adds one employee reference to DTODetailLineWithAdditional. JAXB
 * reads and writes it through the getEmployee/setEmployee pair because property access is
 * declared.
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
public abstract class GeneratedDTOAbsAssignedEmployees extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * employee
	 */

	private EntityReferenceData employee;

	public EntityReferenceData getEmployee() {
		return this.employee;
	}

	/**
	 * Stores the reference as given, null included; nothing here validates or looks up the
	 * employee.
	 */
	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

}
