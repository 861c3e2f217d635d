package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggregatedVacationRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee;
	private com.alrito.common.flatobjects.EntityReferenceData contInfoDuringVacat;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationReqLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date returnDate;
	private java.util.Date startDate;
	private com.alrito.common.flatobjects.EntityReferenceData vacationPeriod;

	public com.alrito.common.flatobjects.EntityReferenceData getAlternativeEmployee() {
		return alternativeEmployee;
	}

	public void setAlternativeEmployee(com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee) {
		this.alternativeEmployee = alternativeEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContInfoDuringVacat() {
		return contInfoDuringVacat;
	}

	public void setContInfoDuringVacat(com.alrito.common.flatobjects.EntityReferenceData contInfoDuringVacat) {
		this.contInfoDuringVacat = contInfoDuringVacat;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationReqLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate) {
		this.returnDate = returnDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(com.alrito.common.flatobjects.EntityReferenceData vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}
}
