/*
 * Holds one employee cost line: an employee reference plus three BigDecimal amounts, each with a
 * plain getter and setter that JAXB property binding uses. Values are stored exactly as passed,
 * and none is derived from another.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjectStageEmployeeCostLine extends DTODetailLineWithAdditional implements Serializable {
	
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Stored as set and never computed here. With workingDayCost 200 and workingDaysCount 5, this
	 * field stays null until a caller stores a value such as 1000.
	 */
	private java.math.BigDecimal employeeCostInProject;
	private java.math.BigDecimal workingDayCost;
	/**
	 * The count is a BigDecimal, so fractional counts such as 2.5 are accepted unchanged.
	 */
	private java.math.BigDecimal workingDaysCount;
	
	public GeneratedDTOCPAProjectStageEmployeeCostLine() {
		super();
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return this.employee;
	}
	
	public java.math.BigDecimal getEmployeeCostInProject() {
		return this.employeeCostInProject;
	}
	
	public java.math.BigDecimal getWorkingDayCost() {
		return this.workingDayCost;
	}
	
	public java.math.BigDecimal getWorkingDaysCount() {
		return this.workingDaysCount;
	}
	
	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.employee = value;
	}
	
	public void setEmployeeCostInProject(java.math.BigDecimal value) {
		this.employeeCostInProject = value;
	}
	
	public void setWorkingDayCost(java.math.BigDecimal value) {
		this.workingDayCost = value;
	}
	
	public void setWorkingDaysCount(java.math.BigDecimal value) {
		this.workingDaysCount = value;
	}
	
}
