/*
 * Holds one period's start and end dates with references to a calendar and a year, all null on a
 * new instance. The setters store each value as given. They do not check that the start falls
 * before the end or that the period lies inside the referenced year.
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
public class DTOHRPeriod extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * The setter keeps the caller's Date instance, not a copy, so a later change to that Date also
	 * changes this period's end. startDate behaves the same way.
	 */
	private java.util.Date endDate;
	private com.alrito.common.flatobjects.EntityReferenceData hrCalendar;
	private com.alrito.common.flatobjects.EntityReferenceData hrYear;
	private java.util.Date startDate;

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrCalendar() {
		return hrCalendar;
	}

	public void setHrCalendar(com.alrito.common.flatobjects.EntityReferenceData hrCalendar) {
		this.hrCalendar = hrCalendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrYear() {
		return hrYear;
	}

	public void setHrYear(com.alrito.common.flatobjects.EntityReferenceData hrYear) {
		this.hrYear = hrYear;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}
}
