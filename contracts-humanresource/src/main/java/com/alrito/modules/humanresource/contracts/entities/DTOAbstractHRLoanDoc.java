package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractHRLoanDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private java.lang.Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.math.BigDecimal installmentFixedValue;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbstractInstallmentLine> installmentLines = new java.util.ArrayList<>();
	private java.lang.Integer installmentsCount;
	private com.alrito.contracts.common.dtos.DTOMoney loanAmount;
	private java.lang.String loanPeriodType;
	private com.alrito.common.flatobjects.EntityReferenceData loanType;
	private java.util.Date paymentEndDate;
	private java.util.Date paymentStartDate;
	private java.math.BigDecimal salaryComponent;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public java.lang.Boolean getCalcInstallmentsFromPaymentStartDateNotPeriodStartDate() {
		return calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}

	public void setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(java.lang.Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate) {
		this.calcInstallmentsFromPaymentStartDateNotPeriodStartDate = calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.math.BigDecimal getInstallmentFixedValue() {
		return installmentFixedValue;
	}

	public void setInstallmentFixedValue(java.math.BigDecimal installmentFixedValue) {
		this.installmentFixedValue = installmentFixedValue;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbstractInstallmentLine> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbstractInstallmentLine> installmentLines) {
		this.installmentLines = installmentLines;
	}

	public java.lang.Integer getInstallmentsCount() {
		return installmentsCount;
	}

	public void setInstallmentsCount(java.lang.Integer installmentsCount) {
		this.installmentsCount = installmentsCount;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(com.alrito.contracts.common.dtos.DTOMoney loanAmount) {
		this.loanAmount = loanAmount;
	}

	public java.lang.String getLoanPeriodType() {
		return loanPeriodType;
	}

	public void setLoanPeriodType(java.lang.String loanPeriodType) {
		this.loanPeriodType = loanPeriodType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoanType() {
		return loanType;
	}

	public void setLoanType(com.alrito.common.flatobjects.EntityReferenceData loanType) {
		this.loanType = loanType;
	}

	public java.util.Date getPaymentEndDate() {
		return paymentEndDate;
	}

	public void setPaymentEndDate(java.util.Date paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}

	public java.util.Date getPaymentStartDate() {
		return paymentStartDate;
	}

	public void setPaymentStartDate(java.util.Date paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}

	public java.math.BigDecimal getSalaryComponent() {
		return salaryComponent;
	}

	public void setSalaryComponent(java.math.BigDecimal salaryComponent) {
		this.salaryComponent = salaryComponent;
	}

	public void updateInstallmentLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOAbstractInstallmentLine> installmentLines) {
		setInstallmentLines(installmentLines);
	}

	public void updateSalaryComponent(java.math.BigDecimal salaryComponent) {
		setSalaryComponent(salaryComponent);
	}
}
