/*
 * Carries a start and an end date on top of the DTODetailLine base, for XML binding via the
 * accessors and for Java serialization.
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
public class DTOCourseEnrollmentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * No order is enforced: an endDate earlier than startDate is stored as given.
	 */
	private java.util.Date endDate;
	private java.util.Date startDate;

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	/**
	 * Keeps the passed Date object itself, so later changes made to that object show here.
	 */
	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}
}
