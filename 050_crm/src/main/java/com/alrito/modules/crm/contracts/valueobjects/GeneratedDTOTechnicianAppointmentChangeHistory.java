/*
 * Abstract serializable JAXB bean that records one change to a technician appointment: a change
 * date, a user and an appointment reference, a change type, a remark, and the day and from/to
 * times before and after. It adds these fields to those inherited from DTOLocalEntity. Each
 * accessor only reads or writes its field, with no checks, so any value may be null.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * With PROPERTY access, JAXB maps the getter and setter pairs, so renaming one side of a pair
 * changes or drops that XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianAppointmentChangeHistory extends DTOLocalEntity
		implements Serializable {

	private Date changeDate;
	private Date newDay;
	private Date newFromTime;
	private Date newToTime;
	private Date oldDay;
	private Date oldFromTime;
	private Date oldToTime;
	/**
	 * The appointment and the user are held as EntityReferenceData references, not as full
	 * objects.
	 */
	private EntityReferenceData technicianAppointment;
	private EntityReferenceData user;
	/**
	 * changeType is a free String, and nothing here limits it to a fixed set of values.
	 */
	private String changeType;
	private String remark;


	public GeneratedDTOTechnicianAppointmentChangeHistory() {
		super();
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public Date getNewDay() {
		return newDay;
	}

	public Date getNewFromTime() {
		return newFromTime;
	}

	public Date getNewToTime() {
		return newToTime;
	}

	public Date getOldDay() {
		return oldDay;
	}

	public Date getOldFromTime() {
		return oldFromTime;
	}

	public Date getOldToTime() {
		return oldToTime;
	}

	public EntityReferenceData getTechnicianAppointment() {
		return technicianAppointment;
	}

	public EntityReferenceData getUser() {
		return user;
	}

	public String getChangeType() {
		return changeType;
	}

	public String getRemark() {
		return remark;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public void setNewDay(Date newDay) {
		this.newDay = newDay;
	}

	public void setNewFromTime(Date newFromTime) {
		this.newFromTime = newFromTime;
	}

	public void setNewToTime(Date newToTime) {
		this.newToTime = newToTime;
	}

	public void setOldDay(Date oldDay) {
		this.oldDay = oldDay;
	}

	public void setOldFromTime(Date oldFromTime) {
		this.oldFromTime = oldFromTime;
	}

	public void setOldToTime(Date oldToTime) {
		this.oldToTime = oldToTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTechnicianAppointment(EntityReferenceData technicianAppointment) {
		this.technicianAppointment = technicianAppointment;
	}

	public void setUser(EntityReferenceData user) {
		this.user = user;
	}
}
