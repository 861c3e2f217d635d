/*
 * Document DTO for a penalty request: DTOPenaltyRequestLine details for one employee in one
 * hrPeriod, plus a stored penaltyTotal. The total is a plain field, and no method here computes it
 * from the lines.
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
public class DTOHOPenaltyRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Initialized to an empty ArrayList, so getDetails is non-null on a fresh object. A call to
	 * setDetails(null) undoes that.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOPenaltyRequestLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;
	/**
	 * Nothing recomputes this value, so changing the details list leaves it stale until the caller
	 * sets it again. BigDecimal keeps it exact: for example, 0.1 plus 0.2 stays 0.3.
	 */
	private java.math.BigDecimal penaltyTotal;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOPenaltyRequestLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOPenaltyRequestLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}

	public java.math.BigDecimal getPenaltyTotal() {
		return penaltyTotal;
	}

	public void setPenaltyTotal(java.math.BigDecimal penaltyTotal) {
		this.penaltyTotal = penaltyTotal;
	}
}
