/*
 * Document DTO for a loan. It holds employee and loan type references, the loan amount as
 * DTOMoney, a DTOHRLoanInstallmentDetails value, a list of DTOHRLoanDocLine installment lines and
 * a nullable isDisabled flag. The lines, the installment details and the amount are independent
 * fields. Nothing here derives the lines from the amount or checks that they add up, so whoever
 * fills the DTO keeps them consistent.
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
public class DTOHRLoanDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Held by reference: the setter keeps the caller's instance, so later edits to it show here.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOHRLoanInstallmentDetails installmentDetails;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRLoanDocLine> installmentsLines = new java.util.ArrayList<>();
	/**
	 * A Boolean wrapper with three states: null when never set, true and false. Unboxing it while
	 * it is null throws NullPointerException. Under default bean naming, getIsDisabled and
	 * setIsDisabled give the JAXB property name isDisabled.
	 */
	private java.lang.Boolean isDisabled;
	private com.alrito.contracts.common.dtos.DTOMoney loanAmount;
	private com.alrito.common.flatobjects.EntityReferenceData loanType;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOHRLoanInstallmentDetails getInstallmentDetails() {
		return installmentDetails;
	}

	public void setInstallmentDetails(com.alrito.modules.humanresource.contracts.valueobjects.DTOHRLoanInstallmentDetails installmentDetails) {
		this.installmentDetails = installmentDetails;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRLoanDocLine> getInstallmentsLines() {
		return installmentsLines;
	}

	public void setInstallmentsLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRLoanDocLine> installmentsLines) {
		this.installmentsLines = installmentsLines;
	}

	public java.lang.Boolean getIsDisabled() {
		return isDisabled;
	}

	public void setIsDisabled(java.lang.Boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(com.alrito.contracts.common.dtos.DTOMoney loanAmount) {
		this.loanAmount = loanAmount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoanType() {
		return loanType;
	}

	public void setLoanType(com.alrito.common.flatobjects.EntityReferenceData loanType) {
		this.loanType = loanType;
	}
}
