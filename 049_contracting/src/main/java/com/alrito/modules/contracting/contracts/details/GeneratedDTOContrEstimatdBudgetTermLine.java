/*
 * Adds an executive term code and remark to DTOContrAbsBudgetTermLine. JAXB binds them through the
 * getter and setter pairs under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEstimatdBudgetTermLine extends DTOContrAbsBudgetTermLine implements java.io.Serializable{
	
	/**
	 * GeneratedDTOContrExecutivBudgetTermLine holds the estimated pair in the same shape. Both
	 * strings here start null and are independent of each other.
	 */
	private String executiveTermCode
	;
	private String executiveTermRemark
	;
	
	public String getExecutiveTermCode() {
		return executiveTermCode;
	}		
	
	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}		
	
	
	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}
	
	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	

}
