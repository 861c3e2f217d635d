/*
 * Pairs an employee reference with a loan amount as one detail line. Both are stored and returned
 * as given, with no derived values, and both are null until set.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggHRLoanDocumentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * The amount is a DTOMoney object held by reference, so the getter hands back the very
	 * instance that was set, and changes made through either side are seen by the other.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney loanAmount;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(com.alrito.contracts.common.dtos.DTOMoney loanAmount) {
		this.loanAmount = loanAmount;
	}
}
