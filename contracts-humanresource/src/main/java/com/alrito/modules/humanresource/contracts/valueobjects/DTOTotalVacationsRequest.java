package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTotalVacationsRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date fromDate;
	private java.math.BigDecimal period;
	private java.util.Date toDate;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.math.BigDecimal getPeriod() {
		return period;
	}

	public void setPeriod(java.math.BigDecimal period) {
		this.period = period;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForCalcPeriod(com.alrito.common.flatobjects.EntityReferenceData employee, java.util.Date fromDate, java.util.Date toDate, com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		DTOTotalVacationsRequest request = new DTOTotalVacationsRequest();
		request.setEmployee(employee);
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		request.setVacationType(vacationType);
		return request;
	}

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForMissingDate(com.alrito.common.flatobjects.EntityReferenceData employee, java.util.Date fromDate, java.util.Date toDate, com.alrito.common.flatobjects.EntityReferenceData vacationType, java.math.BigDecimal period) {
		DTOTotalVacationsRequest request = createRequestForCalcPeriod(employee, fromDate, toDate, vacationType);
		request.setPeriod(period);
		return request;
	}
}
