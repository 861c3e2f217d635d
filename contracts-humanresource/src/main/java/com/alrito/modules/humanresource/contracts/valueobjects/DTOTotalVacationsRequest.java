/*
 * Builds vacation-total requests for one employee and vacation type over a date range, optionally
 * with a period amount. Two static factories fill the fields. createRequestForCalcPeriod sets the
 * employee, both dates and the vacation type, and createRequestForMissingDate calls it and then
 * adds the period, so the two results differ only in whether period is set.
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
public class DTOTotalVacationsRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date fromDate;
	/**
	 * Left null by createRequestForCalcPeriod; only createRequestForMissingDate or a direct setter
	 * call fills it.
	 */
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

	/**
	 * Arguments map in order to employee, fromDate, toDate and vacationType. Nothing checks that
	 * fromDate precedes toDate or that any argument is non-null.
	 */
	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForCalcPeriod(com.alrito.common.flatobjects.EntityReferenceData arg0, java.util.Date arg1, java.util.Date arg2, com.alrito.common.flatobjects.EntityReferenceData arg3) {
		DTOTotalVacationsRequest request = new DTOTotalVacationsRequest();
		request.setEmployee(arg0);
		request.setFromDate(arg1);
		request.setToDate(arg2);
		request.setVacationType(arg3);
		return request;
	}

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest createRequestForMissingDate(com.alrito.common.flatobjects.EntityReferenceData arg0, java.util.Date arg1, java.util.Date arg2, com.alrito.common.flatobjects.EntityReferenceData arg3, java.math.BigDecimal arg4) {
		// Reuses the calc-period factory so both builders set the four shared fields the same way,
		// and a change to that mapping affects both.
		DTOTotalVacationsRequest request = createRequestForCalcPeriod(arg0, arg1, arg2, arg3);
		request.setPeriod(arg4);
		return request;
	}
}
