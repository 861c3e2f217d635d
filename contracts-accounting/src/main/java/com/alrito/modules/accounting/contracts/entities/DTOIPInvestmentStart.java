/*
 * Carries, on the DocumentFileDTO base, a list of DTOIPInvestmentStartLine details, an investment
 * company reference, an IP investment fund reference, a from/to date span and a total amount. The
 * total is a plain stored value, not the sum of the details, so adding or removing detail lines
 * leaves getTotalAmount unchanged.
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
public class DTOIPInvestmentStart extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList. getDetails returns that live list, so callers can add lines
	 * through it, while setDetails stores the caller's list itself.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentStartLine> details = new java.util.ArrayList<>();
	/**
	 * Nothing checks that fromDate comes before toDate, and both Date objects are shared with
	 * callers by reference.
	 */
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData investmentCompany;
	private com.alrito.common.flatobjects.EntityReferenceData ipInvestmentFund;
	private java.util.Date toDate;
	private java.math.BigDecimal totalAmount;

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentStartLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.accounting.contracts.details.DTOIPInvestmentStartLine> details) {
		this.details = details;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentCompany() {
		return investmentCompany;
	}

	public void setInvestmentCompany(com.alrito.common.flatobjects.EntityReferenceData investmentCompany) {
		this.investmentCompany = investmentCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIpInvestmentFund() {
		return ipInvestmentFund;
	}

	public void setIpInvestmentFund(com.alrito.common.flatobjects.EntityReferenceData ipInvestmentFund) {
		this.ipInvestmentFund = ipInvestmentFund;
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
