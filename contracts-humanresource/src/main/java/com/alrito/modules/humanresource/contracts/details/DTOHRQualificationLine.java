/*
 * Describes one qualification on the DTODetailLine base: qualification, institute and grade
 * references plus a graduation date, exchanged as XML via its accessor pairs or by Java
 * serialization.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRQualificationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Any reference or null is stored; nothing links it to the qualification.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData grade;
	/**
	 * No range is checked, so a future date is accepted.
	 */
	private java.util.Date graduationDate;
	private com.alrito.common.flatobjects.EntityReferenceData institute;
	private com.alrito.common.flatobjects.EntityReferenceData qualification;

	public com.alrito.common.flatobjects.EntityReferenceData getGrade() {
		return grade;
	}

	public void setGrade(com.alrito.common.flatobjects.EntityReferenceData grade) {
		this.grade = grade;
	}

	public java.util.Date getGraduationDate() {
		return graduationDate;
	}

	/**
	 * Stores the caller's Date object, so later changes to that object show through
	 * getGraduationDate.
	 */
	public void setGraduationDate(java.util.Date graduationDate) {
		this.graduationDate = graduationDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstitute() {
		return institute;
	}

	public void setInstitute(com.alrito.common.flatobjects.EntityReferenceData institute) {
		this.institute = institute;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getQualification() {
		return qualification;
	}

	/**
	 * Accepts null; the line can exist with no qualification set.
	 */
	public void setQualification(com.alrito.common.flatobjects.EntityReferenceData qualification) {
		this.qualification = qualification;
	}
}
