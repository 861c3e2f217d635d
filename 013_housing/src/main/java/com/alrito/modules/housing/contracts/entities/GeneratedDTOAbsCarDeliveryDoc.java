/*
 * Adds a delivery period and paired car and employee references to DocumentFileDTO, each kept in a
 * private field behind a get/set pair. With PROPERTY access, JAXB reads and writes these values
 * through the accessors, so a new unannotated field stays out of the XML until it gets both a
 * getter and a setter.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCarDeliveryDoc extends DocumentFileDTO implements Serializable {

	private Date fromDate;
	private Date toDate;
	private EntityReferenceData car2;
	private EntityReferenceData car;
	private EntityReferenceData employee2;
	private EntityReferenceData employee;

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getCar() {
		return this.car;
	}

	public EntityReferenceData getCar2() {
		return this.car2;
	}

	public EntityReferenceData getEmployee() {
		return this.employee;
	}

	public EntityReferenceData getEmployee2() {
		return this.employee2;
	}

	public void setCar(EntityReferenceData car) {
		this.car = car;
	}

	public void setCar2(EntityReferenceData car2) {
		this.car2 = car2;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setEmployee2(EntityReferenceData employee2) {
		this.employee2 = employee2;
	}

	/**
	 * Neither date setter checks for null or that fromDate comes before toDate; the values are
	 * stored as given.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
