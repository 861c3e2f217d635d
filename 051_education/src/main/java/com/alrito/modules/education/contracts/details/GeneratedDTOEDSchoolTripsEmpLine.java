/*
 * Adds a single employee reference to the inherited detail-line fields. It is exposed to JAXB and
 * Java serialization through one getter/setter pair.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEDSchoolTripsEmpLine extends DTODetailLineWithAdditional implements Serializable {


	private EntityReferenceData employee;

	public EntityReferenceData getEmployee(){
		return this.employee;
	}

	/**
	 * The value is kept as given with no validation, so null leaves the line without an employee.
	 */
	public void setEmployee(EntityReferenceData aValue){
		employee = aValue;
	}
}
