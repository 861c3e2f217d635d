/*
 * Holds one fixed asset cost line: an asset reference and three BigDecimal amounts, each with a
 * getter and setter used for JAXB property binding. No value is computed from another, and setters
 * accept null.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStageFixedAssetLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * Not derived from the day fields. With workingDayCost 50 and workingDaysCount 4, this stays
	 * null until a caller sets a value such as 200.
	 */
	private java.math.BigDecimal fixedAssetCostInProject;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAssetRef;
	private java.math.BigDecimal workingDayCost;
	/**
	 * A BigDecimal count, so fractional values such as 0.5 are held exactly.
	 */
	private java.math.BigDecimal workingDaysCount;
	
	public GeneratedDTOCPAProjectStageFixedAssetLine() {
		super();
	}
	
	public java.math.BigDecimal getFixedAssetCostInProject() {
		return this.fixedAssetCostInProject;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getFixedAssetRef() {
		return this.fixedAssetRef;
	}
	
	public java.math.BigDecimal getWorkingDayCost() {
		return this.workingDayCost;
	}
	
	public java.math.BigDecimal getWorkingDaysCount() {
		return this.workingDaysCount;
	}
	
	public void setFixedAssetCostInProject(java.math.BigDecimal value) {
		this.fixedAssetCostInProject = value;
	}
	
	public void setFixedAssetRef(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.fixedAssetRef = value;
	}
	
	public void setWorkingDayCost(java.math.BigDecimal value) {
		this.workingDayCost = value;
	}
	
	public void setWorkingDaysCount(java.math.BigDecimal value) {
		this.workingDaysCount = value;
	}
	
}
