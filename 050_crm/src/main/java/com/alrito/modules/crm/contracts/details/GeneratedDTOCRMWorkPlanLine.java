/*
 * Abstract work-plan line that extends DTOCRMPlanLine with a start and an end, each kept as
 * separate date and time Date values, plus a selection flag. No check ties the fields together, so
 * an end before the start or a partly filled range is stored as given.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMWorkPlanLine extends DTOCRMPlanLine implements Serializable {

	private Date fromDate;
	private Date fromTime;
	private Date toDate;
	private Date toTime;
	/**
	 * Boxed Boolean: null when never set, which is distinct from false.
	 */
	private Boolean selected;

	public GeneratedDTOCRMWorkPlanLine() {
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public Date getToTime() {
		return toTime;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

}
