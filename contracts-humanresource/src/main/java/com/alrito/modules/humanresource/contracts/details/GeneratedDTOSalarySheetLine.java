/*
 * Abstract base for DTOSalarySheetLine: it supplies the employee reference accessors that satisfy
 * IDTOHasEmployeeLine there, plus a last-generation timestamp and a selection flag.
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
public abstract class GeneratedDTOSalarySheetLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * A single Date carrying both date and time; it is stored as given and not updated by this
	 * class.
	 */
	private java.util.Date lastGenerationDateTime;
	/**
	 * Boolean wrapper with three states, null, TRUE or FALSE, so unboxing it without a null check
	 * throws NullPointerException.
	 */
	private java.lang.Boolean selected;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getLastGenerationDateTime() {
		return lastGenerationDateTime;
	}

	public void setLastGenerationDateTime(java.util.Date lastGenerationDateTime) {
		this.lastGenerationDateTime = lastGenerationDateTime;
	}

	public java.lang.Boolean getSelected() {
		return selected;
	}

	public void setSelected(java.lang.Boolean selected) {
		this.selected = selected;
	}
}
