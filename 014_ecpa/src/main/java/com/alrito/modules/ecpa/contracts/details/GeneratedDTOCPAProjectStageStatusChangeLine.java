/*
 * Holds one recorded status change of a project milestone: when it happened, the user who made it,
 * the milestone concerned, the status before and after, and remarks. Every field starts as null.
 * Each field is read and written only through its getter and setter pair, with no checks, so any
 * value, including null, is kept as given and the setters may be called in any order.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

/**
 * With PROPERTY access, JAXB maps each getter and setter pair to an XML element named after the
 * property, so renaming a pair changes the XML read and written.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAProjectStageStatusChangeLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private Date changedOn;
	private EntityReferenceData changedByUser;
	private EntityReferenceData projectMileStone;
	private String fromProjectMileStoneStatus;
	private String statusChangeRemarks;
	private String toProjectMileStoneStatus;

	public Date getChangedOn() {
		return changedOn;
	}

	public EntityReferenceData getChangedByUser() {
		return changedByUser;
	}

	public EntityReferenceData getProjectMileStone() {
		return projectMileStone;
	}

	public String getFromProjectMileStoneStatus() {
		return fromProjectMileStoneStatus;
	}

	public String getStatusChangeRemarks() {
		return statusChangeRemarks;
	}

	public String getToProjectMileStoneStatus() {
		return toProjectMileStoneStatus;
	}

	public void setChangedByUser(EntityReferenceData changedByUser) {
		this.changedByUser = changedByUser;
	}

	public void setChangedOn(Date changedOn) {
		this.changedOn = changedOn;
	}

	public void setFromProjectMileStoneStatus(String fromProjectMileStoneStatus) {
		this.fromProjectMileStoneStatus = fromProjectMileStoneStatus;
	}

	public void setProjectMileStone(EntityReferenceData projectMileStone) {
		this.projectMileStone = projectMileStone;
	}

	public void setStatusChangeRemarks(String statusChangeRemarks) {
		this.statusChangeRemarks = statusChangeRemarks;
	}

	public void setToProjectMileStoneStatus(String toProjectMileStoneStatus) {
		this.toProjectMileStoneStatus = toProjectMileStoneStatus;
	}

}
