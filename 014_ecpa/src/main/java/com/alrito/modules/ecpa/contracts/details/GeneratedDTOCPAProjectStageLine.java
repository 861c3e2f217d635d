/*
 * Holds one project stage line: targeted and expected start and end dates, day counts, the
 * milestone reference and a status string with remarks, all as plain JAXB-bound properties. Each
 * setter stores its argument unchanged, and no date order or count is checked or derived. The
 * setters are declared in a different order from the fields, but that has no effect because each
 * one touches only its own field.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStageLine extends DTODetailLineWithAdditional implements Serializable {
	
	private java.math.BigDecimal lateDaysCount;
	private java.math.BigDecimal nonWorkingDaysCount;
	/**
	 * Kept apart from the targeted dates. Nothing here recomputes it when targetedStartDate or
	 * targetedEndDate change, so the three can disagree.
	 */
	private java.math.BigDecimal targetedPeriod;
	/**
	 * The expected dates are separate from the targeted ones. An expected end after the targeted
	 * end is stored as given, and lateDaysCount is not derived from it.
	 */
	private java.util.Date expectedEndDate;
	private java.util.Date expectedStartDate;
	private java.util.Date targetedEndDate;
	private java.util.Date targetedStartDate;
	private com.alrito.common.flatobjects.EntityReferenceData projectMileStone;
	/**
	 * A free String with no set of allowed values enforced here, so any text, empty text or null
	 * is stored.
	 */
	private String projectMileStoneStatus;
	private String statusChangeRemarks;
	
	public GeneratedDTOCPAProjectStageLine() {
		super();
	}
	
	public java.math.BigDecimal getLateDaysCount() {
		return this.lateDaysCount;
	}
	
	public java.math.BigDecimal getNonWorkingDaysCount() {
		return this.nonWorkingDaysCount;
	}
	
	public java.math.BigDecimal getTargetedPeriod() {
		return this.targetedPeriod;
	}
	
	public java.util.Date getExpectedEndDate() {
		return this.expectedEndDate;
	}
	
	public java.util.Date getExpectedStartDate() {
		return this.expectedStartDate;
	}
	
	public java.util.Date getTargetedEndDate() {
		return this.targetedEndDate;
	}
	
	public java.util.Date getTargetedStartDate() {
		return this.targetedStartDate;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getProjectMileStone() {
		return this.projectMileStone;
	}
	
	public String getProjectMileStoneStatus() {
		return this.projectMileStoneStatus;
	}
	
	public String getStatusChangeRemarks() {
		return this.statusChangeRemarks;
	}
	
	public void setExpectedEndDate(java.util.Date value) {
		this.expectedEndDate = value;
	}
	
	public void setExpectedStartDate(java.util.Date value) {
		this.expectedStartDate = value;
	}
	
	public void setLateDaysCount(java.math.BigDecimal value) {
		this.lateDaysCount = value;
	}
	
	public void setNonWorkingDaysCount(java.math.BigDecimal value) {
		this.nonWorkingDaysCount = value;
	}
	
	public void setProjectMileStone(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.projectMileStone = value;
	}
	
	public void setProjectMileStoneStatus(String value) {
		this.projectMileStoneStatus = value;
	}
	
	public void setStatusChangeRemarks(String value) {
		this.statusChangeRemarks = value;
	}
	
	public void setTargetedEndDate(java.util.Date value) {
		this.targetedEndDate = value;
	}
	
	public void setTargetedPeriod(java.math.BigDecimal value) {
		this.targetedPeriod = value;
	}
	
	public void setTargetedStartDate(java.util.Date value) {
		this.targetedStartDate = value;
	}
	
}
