/*
 * Adds a single student reference to the inherited detail-line fields. It is exposed to JAXB and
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
abstract public class GeneratedDTOEDSchoolTripsStudentLine extends DTODetailLineWithAdditional implements Serializable {


	private EntityReferenceData student;

	public EntityReferenceData getStudent(){
		return this.student;
	}

	/**
	 * The value is kept as given with no validation, so null leaves the line without a student.
	 */
	public void setStudent(EntityReferenceData aValue){
		student = aValue;
	}
}
