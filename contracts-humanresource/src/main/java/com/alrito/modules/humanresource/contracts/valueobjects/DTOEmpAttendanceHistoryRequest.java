/*
 * Holds the inputs of a query: an employee id string, a from and to date, paging numbers and a
 * DTOCriteria object. It only stores them, so any filtering or paging is done by whatever reads
 * this request.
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
public class DTOEmpAttendanceHistoryRequest implements java.io.Serializable {
	private com.alrito.common.criteria.DTOCriteria criteria;
	/**
	 * The employee is given here as a plain id string, unlike the EntityReferenceData used by the
	 * other requests in this package.
	 */
	private java.lang.String employeeId;
	private java.util.Date fromDate;
	/**
	 * page and pageSize are boxed Integers, so an unset value stays null rather than 0, and no
	 * range is enforced on either.
	 */
	private java.lang.Integer page;
	private java.lang.Integer pageSize;
	private java.util.Date toDate;

	public com.alrito.common.criteria.DTOCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(com.alrito.common.criteria.DTOCriteria criteria) {
		this.criteria = criteria;
	}

	public java.lang.String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(java.lang.String employeeId) {
		this.employeeId = employeeId;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.lang.Integer getPage() {
		return page;
	}

	public void setPage(java.lang.Integer page) {
		this.page = page;
	}

	public java.lang.Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(java.lang.Integer pageSize) {
		this.pageSize = pageSize;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
