package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAssignedVacationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.humanresource.contracts.details.IDTOHasEmployeeLine {
	private java.math.BigDecimal balances;
	private java.math.BigDecimal currentBalance;
	private java.math.BigDecimal currentConsumed;
	private com.alrito.common.flatobjects.EntityReferenceData currentRemainder;
	private com.alrito.common.flatobjects.EntityReferenceData employee;

	public java.math.BigDecimal getBalances() {
		return balances;
	}

	public void setBalances(java.math.BigDecimal balances) {
		this.balances = balances;
	}

	public java.math.BigDecimal getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(java.math.BigDecimal currentBalance) {
		this.currentBalance = currentBalance;
	}

	public java.math.BigDecimal getCurrentConsumed() {
		return currentConsumed;
	}

	public void setCurrentConsumed(java.math.BigDecimal currentConsumed) {
		this.currentConsumed = currentConsumed;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentRemainder() {
		return currentRemainder;
	}

	public void setCurrentRemainder(com.alrito.common.flatobjects.EntityReferenceData currentRemainder) {
		this.currentRemainder = currentRemainder;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public DTOAssignedVacationLine updateBalances(java.math.BigDecimal balances) {
		setBalances(balances);
		return this;
	}
}
