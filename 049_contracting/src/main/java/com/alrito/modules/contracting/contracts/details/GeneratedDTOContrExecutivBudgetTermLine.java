/*
 * Adds an estimated term code and remark to DTOContrAbsBudgetTermLine. Under PROPERTY access, JAXB
 * reads and writes them through the getters and setters.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrExecutivBudgetTermLine extends DTOContrAbsBudgetTermLine implements java.io.Serializable{
	
	/**
	 * This is the counterpart of GeneratedDTOContrEstimatdBudgetTermLine, holding the estimated
	 * pair where that class holds the executive one. Setting the code leaves the remark unchanged.
	 */
	private String estimatedTermCode
	;
	private String estimatedTermRemark
	;
	
	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}		
	
	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}		
	
	
	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}
	
	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}
	

}
