/*
 * Holds a working-hours window as four separate Date values, with dates and times kept apart, each
 * bound by JAXB through its getter and setter.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORentalAssetWorkingHours extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No rule ties the four values together: a from value later than its to value, or a date
	 * without its time, is stored as given, and each Date is shared with the caller, not copied.
	 */
	private Date fromDate;

	private Date fromTime;

	private Date toDate;

	private Date toTime;

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getFromTime() {
		return this.fromTime;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public Date getToTime() {
		return this.toTime;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

}
