/*
 * Abstract detail line describing one period: a code, an aggregated period code, two names, a
 * status, start and end dates, a separate effects-from/effects-to range and a days-in-month
 * reference. All values are stored and returned as given; no date range is checked and no field is
 * derived from another.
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
public abstract class GeneratedDTOHRYearPeriodLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * A String code, not a reference, so the link to another period is by value only.
	 */
	private java.lang.String aggregatedPeriodCode;
	private java.lang.String code;
	/**
	 * Held as an entity reference rather than a number, so no arithmetic is possible on this field
	 * directly.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData daysInMonth;
	/**
	 * effectsFromDate and effectsToDate form a second date range kept apart from startDate and
	 * endDate; the two ranges may differ and are never compared here.
	 */
	private java.util.Date effectsFromDate;
	private java.util.Date effectsToDate;
	private java.util.Date endDate;
	/**
	 * name1 and name2 are two independent name strings; neither defaults to the other when unset.
	 */
	private java.lang.String name1;
	private java.lang.String name2;
	private java.lang.String periodStatus;
	private java.util.Date startDate;

	public java.lang.String getAggregatedPeriodCode() {
		return aggregatedPeriodCode;
	}

	public void setAggregatedPeriodCode(java.lang.String aggregatedPeriodCode) {
		this.aggregatedPeriodCode = aggregatedPeriodCode;
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDaysInMonth() {
		return daysInMonth;
	}

	public void setDaysInMonth(com.alrito.common.flatobjects.EntityReferenceData daysInMonth) {
		this.daysInMonth = daysInMonth;
	}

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

	public java.lang.String getName1() {
		return name1;
	}

	public void setName1(java.lang.String name1) {
		this.name1 = name1;
	}

	public java.lang.String getName2() {
		return name2;
	}

	public void setName2(java.lang.String name2) {
		this.name2 = name2;
	}

	public java.lang.String getPeriodStatus() {
		return periodStatus;
	}

	public void setPeriodStatus(java.lang.String periodStatus) {
		this.periodStatus = periodStatus;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}
}
