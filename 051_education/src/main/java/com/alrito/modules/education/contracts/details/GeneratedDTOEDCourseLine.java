/*
 * Holds one course line: a course given as plain text, a staff reference, and two BigDecimal
 * marks. It is a mutable JAXB bean on DTODetailLineWithAdditional, bound through its getter and
 * setter pairs, and its setters store values as given without validation.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseLine extends DTODetailLineWithAdditional implements Serializable {
	
	private String edCourse;
	private com.alrito.common.flatobjects.EntityReferenceData staff;
	/**
	 * The two marks are independent; nothing here requires upMark to be at least downMark, and
	 * BigDecimal keeps the given scale, so 100 and 100.00 are not equal by equals.
	 */
	private BigDecimal upMark;
	private BigDecimal downMark;
	
	public GeneratedDTOEDCourseLine() {
		super();
	}
	
	public String getEdCourse() {
		return edCourse;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStaff() {
		return staff;
	}

	public BigDecimal getUpMark() {
		return upMark;
	}

	public BigDecimal getDownMark() {
		return downMark;
	}

	public void setEdCourse(String edCourse) {
		this.edCourse = edCourse;
	}

	public void setStaff(com.alrito.common.flatobjects.EntityReferenceData staff) {
		this.staff = staff;
	}

	public void setUpMark(BigDecimal upMark) {
		this.upMark = upMark;
	}

	public void setDownMark(BigDecimal downMark) {
		this.downMark = downMark;
	}

}
