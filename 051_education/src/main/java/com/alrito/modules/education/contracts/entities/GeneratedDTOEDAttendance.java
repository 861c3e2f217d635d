/*
 * An abstract attendance document DTO that adds two things to DocumentFileDTO: a reference to an
 * educational stage and a list of attendance lines. Both are exposed through getter/setter pairs
 * so that property-based JAXB binding can see them.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDAttendanceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDAttendance extends DocumentFileDTO implements Serializable {

	private EntityReferenceData educationalStage;
	/**
	 * Starts as an empty list, so a new object returns an empty list rather than null. The setter
	 * swaps in the given reference without copying it, and passing null brings back the null case.
	 */
	private List<DTOEDAttendanceLine> attendances = new ArrayList<>();

	public EntityReferenceData getEducationalStage() {
		return educationalStage;
	}

	public List<DTOEDAttendanceLine> getAttendances() {
		return attendances;
	}

	public void setAttendances(List<DTOEDAttendanceLine> attendances) {
		this.attendances = attendances;
	}


	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

}
