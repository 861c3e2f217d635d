/*
 * Links an IP investment fund reference and a project reference over a from/to date span with a
 * total amount, on the DocumentFileDTO base rather than MasterFileDTO. Each accessor passes its
 * field through. The span is not checked for order, and the total is not tied to any other field.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIPInvestmentAllocation extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * The date fields are mutable and shared with callers by reference. Their element names,
	 * fromDate and toDate, come from the getters.
	 */
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData ipInvestmentFund;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private java.util.Date toDate;
	private java.math.BigDecimal totalAmount;

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIpInvestmentFund() {
		return ipInvestmentFund;
	}

	public void setIpInvestmentFund(com.alrito.common.flatobjects.EntityReferenceData ipInvestmentFund) {
		this.ipInvestmentFund = ipInvestmentFund;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public java.math.BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(java.math.BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
}
