/*
 * Holds one stage extension line: a count of late days, the milestone it refers to, a reason
 * reference and free remarks, each behind a getter and setter pair bound by JAXB. Setters store
 * whatever they receive, including null, without checks.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStageExtensionLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * No sign or range is enforced. A negative or zero count is kept just as given.
	 */
	private java.math.BigDecimal lateDaysCount;
	private com.alrito.common.flatobjects.EntityReferenceData projectMileStone;
	private String remarks;
	/**
	 * The reason is a reference to another entity rather than text. The free-form explanation goes
	 * in remarks.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData stageExtensionReason;
	
	public GeneratedDTOCPAProjectStageExtensionLine() {
		super();
	}
	
	public java.math.BigDecimal getLateDaysCount() {
		return this.lateDaysCount;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getProjectMileStone() {
		return this.projectMileStone;
	}
	
	public String getRemarks() {
		return this.remarks;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getStageExtensionReason() {
		return this.stageExtensionReason;
	}
	
	public void setLateDaysCount(java.math.BigDecimal value) {
		this.lateDaysCount = value;
	}
	
	public void setProjectMileStone(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.projectMileStone = value;
	}
	
	public void setRemarks(String value) {
		this.remarks = value;
	}
	
	public void setStageExtensionReason(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.stageExtensionReason = value;
	}
	
}
