/*
 * Groups four references (an employee, a calendar, a period and a year) into one detail line with
 * no logic of its own. Each getter returns exactly what the matching setter last stored, or null
 * if it was never called.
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
public class DTOAggrEmpProvisionsRecalcLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * hrCalendar, hrPeriod and hrYear are set separately, and nothing here checks that the three
	 * agree with each other. Keeping them consistent is left to whoever fills the line.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData hrCalendar;
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData hrYear;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrCalendar() {
		return hrCalendar;
	}

	public void setHrCalendar(com.alrito.common.flatobjects.EntityReferenceData hrCalendar) {
		this.hrCalendar = hrCalendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrYear() {
		return hrYear;
	}

	public void setHrYear(com.alrito.common.flatobjects.EntityReferenceData hrYear) {
		this.hrYear = hrYear;
	}
}
