/*
 * Bundles the inputs for collecting employee performance measures: an employee range value object,
 * a period reference and a salary generation range reference.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectEmpPerformanceMeasureReq implements java.io.Serializable {
	/**
	 * DTOEmpCollectionRange is embedded as a nested object, the same type that
	 * DTOSalaryGenerationRange holds. The other two fields are only references.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empRange;
	private com.alrito.common.flatobjects.EntityReferenceData period;
	/**
	 * All three fields start null and the setters run no checks, so a request can be built with
	 * any of them left unset.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData salaryGenerationRange;

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange getEmpRange() {
		return empRange;
	}

	public void setEmpRange(com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empRange) {
		this.empRange = empRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPeriod() {
		return period;
	}

	public void setPeriod(com.alrito.common.flatobjects.EntityReferenceData period) {
		this.period = period;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalaryGenerationRange() {
		return salaryGenerationRange;
	}

	public void setSalaryGenerationRange(com.alrito.common.flatobjects.EntityReferenceData salaryGenerationRange) {
		this.salaryGenerationRange = salaryGenerationRange;
	}
}
