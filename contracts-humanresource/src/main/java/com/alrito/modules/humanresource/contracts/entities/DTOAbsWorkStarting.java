/*
 * Holds a work-starting document as a JAXB and Java-serializable bean that extends
 * DocumentFileDTO: an employee reference, a starting date, a vacation type reference, a work start
 * type string and five attachment slots. Each property is a getter and setter pair that stores or
 * returns its field with no checks, so any value may be null and nothing ties the fields together.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsWorkStarting extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * The five attachment slots are separate fields, not a list; a sixth attachment needs a new
	 * field plus a getter and setter, because under property access JAXB only binds paired
	 * accessors.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date startingDate;
	/**
	 * vacationType is a reference, while workStartType below is free text; neither is checked
	 * against the other here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;
	private java.lang.String workStartType;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changes a caller makes to it show in this
	 * DTO.
	 */
	public java.util.Date getStartingDate() {
		return startingDate;
	}

	public void setStartingDate(java.util.Date startingDate) {
		this.startingDate = startingDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}

	public java.lang.String getWorkStartType() {
		return workStartType;
	}

	public void setWorkStartType(java.lang.String workStartType) {
		this.workStartType = workStartType;
	}
}
