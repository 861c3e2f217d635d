/*
 * Describes a year by two date ranges, a start/end pair and an effects-from/effects-to pair, plus
 * a calendar reference and a list of DTOHRYearPeriodLine rows kept in insertion order. Only the
 * periods list is non-null on a new instance. The setters store what they are given: nothing here
 * keeps either pair in order or keeps the periods inside the start and end dates.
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
public class DTOHRYear extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.util.Date effectsFromDate;
	private java.util.Date effectsToDate;
	private java.util.Date endDate;
	private com.alrito.common.flatobjects.EntityReferenceData hrCalendar;
	/**
	 * Starts empty rather than null. getPeriods returns this same list, so appending through the
	 * getter adds a period to the year.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRYearPeriodLine> periods = new java.util.ArrayList<>();
	private java.util.Date startDate;

	public java.util.Date getEffectsFromDate() {
		return effectsFromDate;
	}

	public void setEffectsFromDate(java.util.Date effectsFromDate) {
		this.effectsFromDate = effectsFromDate;
	}

	public java.util.Date getEffectsToDate() {
		return effectsToDate;
	}

	public void setEffectsToDate(java.util.Date effectsToDate) {
		this.effectsToDate = effectsToDate;
	}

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

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRYearPeriodLine> getPeriods() {
		return periods;
	}

	/**
	 * Swaps in the caller's list by reference, discarding the old rows; later edits to that list
	 * show up here.
	 */
	public void setPeriods(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRYearPeriodLine> periods) {
		this.periods = periods;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}
}
