/*
 * Holds one guardian line linking a student and an educational stage, both by reference. It is a
 * mutable JAXB bean on DTODetailLineWithAdditional, bound through its getter and setter pairs,
 * with setters that store values unchecked.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDGuardianLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The two references are independent; nothing here checks that the student belongs to the
	 * stage, and either may stay null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData educationalStage;
	private com.alrito.common.flatobjects.EntityReferenceData student;

	public GeneratedDTOEDGuardianLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEducationalStage() {
		return educationalStage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStudent() {
		return student;
	}

	public void setEducationalStage(com.alrito.common.flatobjects.EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setStudent(com.alrito.common.flatobjects.EntityReferenceData student) {
		this.student = student;
	}

}
