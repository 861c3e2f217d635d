/*
 * Records one change of a project's status: the date, the acting user, the from and to status
 * strings, and remarks. It matches the milestone status line except that it has no milestone
 * reference. Every value is stored exactly as set, and no setter compares or validates values.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAProjectStatusChangeLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private Date changedOn;
	private EntityReferenceData changedByUser;
	/**
	 * Statuses are plain strings, so any text, including null or an empty string, is accepted and
	 * passed on to serialization.
	 */
	private String fromStatus;
	private String statusChangeRemarks;
	private String toStatus;

	public Date getChangedOn() {
		return changedOn;
	}

	public EntityReferenceData getChangedByUser() {
		return changedByUser;
	}

	public String getFromStatus() {
		return fromStatus;
	}

	public String getStatusChangeRemarks() {
		return statusChangeRemarks;
	}

	public String getToStatus() {
		return toStatus;
	}

	public void setChangedByUser(EntityReferenceData changedByUser) {
		this.changedByUser = changedByUser;
	}

	public void setChangedOn(Date changedOn) {
		this.changedOn = changedOn;
	}

	public void setFromStatus(String fromStatus) {
		this.fromStatus = fromStatus;
	}

	public void setStatusChangeRemarks(String statusChangeRemarks) {
		this.statusChangeRemarks = statusChangeRemarks;
	}

	public void setToStatus(String toStatus) {
		this.toStatus = toStatus;
	}

}
