/*
 * Defines a salary generation range as a MasterFileDTO by combining a criteria definition
 * reference, a DTOEmpCollectionRange value object and an explicit list of employee lines to limit
 * to. The class only carries these three values; how they combine when employees are selected is
 * not decided here.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryGenerationRange extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData criteriaDefinition;
	/**
	 * A nested value object rather than a reference, so its fields travel inside this DTO.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empRange;
	/**
	 * Holds GeneratedDTOSalaryGenerationRangeLine entries and starts empty. An unset limit
	 * therefore reads as an empty list, not null, unless null is set explicitly.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalaryGenerationRangeLine> limitToEmployees = new java.util.ArrayList<>();

	public com.alrito.common.flatobjects.EntityReferenceData getCriteriaDefinition() {
		return criteriaDefinition;
	}

	public void setCriteriaDefinition(com.alrito.common.flatobjects.EntityReferenceData criteriaDefinition) {
		this.criteriaDefinition = criteriaDefinition;
	}

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange getEmpRange() {
		return empRange;
	}

	public void setEmpRange(com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empRange) {
		this.empRange = empRange;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalaryGenerationRangeLine> getLimitToEmployees() {
		return limitToEmployees;
	}

	public void setLimitToEmployees(java.util.List<com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalaryGenerationRangeLine> limitToEmployees) {
		this.limitToEmployees = limitToEmployees;
	}
}
