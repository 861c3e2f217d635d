/*
 * Describes a vacation type as a MasterFileDTO: a reference to an employee state, a default number
 * of days and a string class.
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
public class DTOVacationType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Only a reference is held here; this class changes no employee state itself.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData changeEmployeeStateTo;
	/**
	 * An Integer wrapper rather than an int, so an unset default reads as null, not zero. Adding
	 * it to a day count without a null check will throw.
	 */
	private java.lang.Integer defaultVacationDays;
	private java.lang.String vacationClass;

	public com.alrito.common.flatobjects.EntityReferenceData getChangeEmployeeStateTo() {
		return changeEmployeeStateTo;
	}

	public void setChangeEmployeeStateTo(com.alrito.common.flatobjects.EntityReferenceData changeEmployeeStateTo) {
		this.changeEmployeeStateTo = changeEmployeeStateTo;
	}

	public java.lang.Integer getDefaultVacationDays() {
		return defaultVacationDays;
	}

	public void setDefaultVacationDays(java.lang.Integer defaultVacationDays) {
		this.defaultVacationDays = defaultVacationDays;
	}

	public java.lang.String getVacationClass() {
		return vacationClass;
	}

	public void setVacationClass(java.lang.String vacationClass) {
		this.vacationClass = vacationClass;
	}
}
