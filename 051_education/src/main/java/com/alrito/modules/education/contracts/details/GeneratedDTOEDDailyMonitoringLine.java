/*
 * Holds one daily monitoring line: a student reference plus two free-text notes, one for the
 * guardian and one for the teacher. It is a mutable JAXB bean on DTODetailLineWithAdditional,
 * bound through its getter and setter pairs, with setters that store values unchecked.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDDailyMonitoringLine extends DTODetailLineWithAdditional implements Serializable {
	
	private com.alrito.common.flatobjects.EntityReferenceData student;
	/**
	 * Both notes are kept side by side; setting one never changes the other, and either may stay
	 * null or empty.
	 */
	private String guardianMonitoring;
	private String teacherMonitoring;
	
	public GeneratedDTOEDDailyMonitoringLine() {
		super();
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getStudent() {
		return student;
	}

	public String getGuardianMonitoring() {
		return guardianMonitoring;
	}

	public String getTeacherMonitoring() {
		return teacherMonitoring;
	}

	public void setGuardianMonitoring(String guardianMonitoring) {
		this.guardianMonitoring = guardianMonitoring;
	}

	public void setStudent(com.alrito.common.flatobjects.EntityReferenceData student) {
		this.student = student;
	}

	public void setTeacherMonitoring(String teacherMonitoring) {
		this.teacherMonitoring = teacherMonitoring;
	}

}
