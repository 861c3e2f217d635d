/*
 * Carries a loan type's default figures as plain data: an installment count, a loan amount and a
 * salary component amount, each null until set. Each accessor only reads or writes its own field.
 * Nothing here relates the amount to the count or keeps either value positive.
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
public class DTOHRLoanType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Integer wrapper, so null means unset, and unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private java.lang.Integer defaultInstallmentsCount;
	private java.math.BigDecimal defaultLoanAmount;
	private java.math.BigDecimal salaryComponent;

	public java.lang.Integer getDefaultInstallmentsCount() {
		return defaultInstallmentsCount;
	}

	public void setDefaultInstallmentsCount(java.lang.Integer defaultInstallmentsCount) {
		this.defaultInstallmentsCount = defaultInstallmentsCount;
	}

	public java.math.BigDecimal getDefaultLoanAmount() {
		return defaultLoanAmount;
	}

	public void setDefaultLoanAmount(java.math.BigDecimal defaultLoanAmount) {
		this.defaultLoanAmount = defaultLoanAmount;
	}

	public java.math.BigDecimal getSalaryComponent() {
		return salaryComponent;
	}

	public void setSalaryComponent(java.math.BigDecimal salaryComponent) {
		this.salaryComponent = salaryComponent;
	}
}
