/*
 * Detail line pairing an employee reference with a course reference, plus a status string and an
 * estimated cost, all stored and returned as given.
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
public class DTOTrainingPlanCourseLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData course;
	/**
	 * Plain String; no set of allowed status values is enforced by this class.
	 */
	private java.lang.String courseStatus;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * BigDecimal keeps the exact decimal value and its scale, so 10.0 and 10.00 differ under
	 * equals though compareTo treats them as equal; null means no estimate was set.
	 */
	private java.math.BigDecimal estimatedCost;

	public com.alrito.common.flatobjects.EntityReferenceData getCourse() {
		return course;
	}

	public void setCourse(com.alrito.common.flatobjects.EntityReferenceData course) {
		this.course = course;
	}

	public java.lang.String getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(java.lang.String courseStatus) {
		this.courseStatus = courseStatus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.math.BigDecimal getEstimatedCost() {
		return estimatedCost;
	}

	public void setEstimatedCost(java.math.BigDecimal estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
}
