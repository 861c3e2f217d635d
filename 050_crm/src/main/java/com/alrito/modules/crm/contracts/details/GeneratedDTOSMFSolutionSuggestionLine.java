/*
 * Adds a single employee entity reference to the inherited detail-line data, which JAXB reads and
 * writes through its getter and setter. A null means no employee is set and is returned as is.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOSMFSolutionSuggestionLine extends DTODetailLineWithAdditional  implements java.io.Serializable  {

	private EntityReferenceData employee;

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

}
