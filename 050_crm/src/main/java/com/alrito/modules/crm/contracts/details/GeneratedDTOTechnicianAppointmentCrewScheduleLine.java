/*
 * Records one crew schedule entry on top of the inherited detail-line data. It holds a technician
 * crew reference, a day, from and to values kept both as times and as date-times, and a remark.
 * JAXB maps each value through its getter and setter pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOTechnicianAppointmentCrewScheduleLine extends DTODetailLineWithAdditional  implements java.io.Serializable  {
	
	private EntityReferenceData technicianCrew;
	/**
	 * day, fromTime, toTime, fromDateTime and toDateTime are separate java.util.Date instants.
	 * Nothing combines day with a time, derives a date-time from them, or checks that from
	 * precedes to.
	 */
	private Date day;
	private Date fromDateTime;
	private Date fromTime;
	private Date toDateTime;
	private Date toTime;
	private String remark;

	public Date getDay() {
		return day;
	}

	public Date getFromDateTime() {
		return fromDateTime;
	}

	public Date getFromTime() {
		return fromTime;
	}

	public Date getToDateTime() {
		return toDateTime;
	}

	public Date getToTime() {
		return toTime;
	}

	public EntityReferenceData getTechnicianCrew() {
		return technicianCrew;
	}
	public String getRemark() {
		return remark;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	public void setFromDateTime(Date fromDateTime) {
		this.fromDateTime = fromDateTime;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTechnicianCrew(EntityReferenceData technicianCrew) {
		this.technicianCrew = technicianCrew;
	}

	public void setToDateTime(Date toDateTime) {
		this.toDateTime = toDateTime;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}
	

}
