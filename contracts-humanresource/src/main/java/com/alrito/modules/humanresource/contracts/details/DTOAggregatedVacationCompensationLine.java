/*
 * Bundles an employee reference, a subsidiary reference and a money total into one detail line.
 * The three values are independent, and nothing here checks that they agree or that the total is
 * set.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggregatedVacationCompensationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * DTOMoney value held by reference, so changing that object later also changes what this line
	 * reports.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney totalCompensation;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * Returns null when no total has been set, so code summing several lines has to skip or
	 * default such entries.
	 */
	public com.alrito.contracts.common.dtos.DTOMoney getTotalCompensation() {
		return totalCompensation;
	}

	public void setTotalCompensation(com.alrito.contracts.common.dtos.DTOMoney totalCompensation) {
		this.totalCompensation = totalCompensation;
	}
}
