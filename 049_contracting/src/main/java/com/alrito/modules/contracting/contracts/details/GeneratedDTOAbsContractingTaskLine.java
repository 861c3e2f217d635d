/*
 * Abstract task-line DTO that extends DTODetailLineWithAdditional with two task references, one
 * for the customer and one for the executing company. Each reference is paired with its own
 * free-text remark. The four accessor pairs only store and return their fields, and JAXB property
 * access binds them as the line's XML properties.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractingTaskLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The customer and company sides are independent. A line may carry a reference and remark on
	 * one side with nulls on the other, since nothing here requires both.
	 */
	private EntityReferenceData customerTasks;
	private EntityReferenceData executionCompanyTasks;
	private String companyRemark;
	private String customerRemark;

	public GeneratedDTOAbsContractingTaskLine() {
		super();
	}

	public EntityReferenceData getCustomerTasks() {
		return customerTasks;
	}

	public EntityReferenceData getExecutionCompanyTasks() {
		return executionCompanyTasks;
	}

	public String getCompanyRemark() {
		return companyRemark;
	}

	public String getCustomerRemark() {
		return customerRemark;
	}
	
	public void setCompanyRemark(String companyRemark) {
		this.companyRemark = companyRemark;
	}
	
	public void setCustomerRemark(String customerRemark) {
		this.customerRemark = customerRemark;
	}

	public void setCustomerTasks(EntityReferenceData customerTasks) {
		this.customerTasks = customerTasks;
	}

	public void setExecutionCompanyTasks(EntityReferenceData executionCompanyTasks) {
		this.executionCompanyTasks = executionCompanyTasks;
	}
	
}
