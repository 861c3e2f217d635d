/*
 * Holds one trial-balance detail line. It carries thirteen BigDecimal amounts covering balances,
 * pre-balances, adjustments, transactions and planned hours, plus three entity references for
 * account, cycle and employee. Four strings hold the customer's account code, two names and a job
 * title. Each value is reached only through its getter/setter pair, which JAXB calls under
 * property access, so the XML names follow the accessors. No method computes or checks any amount:
 * every setter overwrites one field, and each getter returns what was last stored or null.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUTrialBalanceLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * No scale or sign rule is applied to these amounts, and null means not supplied, so
	 * arithmetic on them must handle null first. Equality should use compareTo, because 10.0 and
	 * 10.00 are not equal under equals.
	 */
	private java.math.BigDecimal balance;

	/**
	 * This is stored independently of balance and the two adjustment fields. Nothing here keeps it
	 * equal to any sum of them, so code that changes an input amount must recompute and set this
	 * one itself.
	 */
	private java.math.BigDecimal balanceAfterAdjustments;

	private java.math.BigDecimal creditAdjustments;

	private java.math.BigDecimal creditBalance;

	private java.math.BigDecimal creditPreBalance;

	private java.math.BigDecimal creditTransaction;

	private java.math.BigDecimal debitAdjustments;

	private java.math.BigDecimal debitBalance;

	private java.math.BigDecimal debitPreBalance;

	private java.math.BigDecimal debitTransaction;

	/**
	 * This is kept alongside preBalance as a separate value, and setting preBalance does not move
	 * the earlier figure into oldPreBalance.
	 */
	private java.math.BigDecimal oldPreBalance;

	/**
	 * This is a BigDecimal like the amounts, so fractional hours such as 1.5 are kept exactly.
	 */
	private java.math.BigDecimal plannedTimeInHours;

	private java.math.BigDecimal preBalance;

	private com.alrito.common.flatobjects.EntityReferenceData account;

	private com.alrito.common.flatobjects.EntityReferenceData auCycle;

	private com.alrito.common.flatobjects.EntityReferenceData employee;

	/**
	 * Customer-side account data is held as plain strings, separate from the account reference,
	 * and no check ties the code or names to that reference.
	 */
	private String customerAccCode;

	private String customerAccName1;

	private String customerAccName2;

	private String jobTitle;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAuCycle() {
		return auCycle;
	}

	public java.math.BigDecimal getBalance() {
		return balance;
	}

	public java.math.BigDecimal getBalanceAfterAdjustments() {
		return balanceAfterAdjustments;
	}

	public java.math.BigDecimal getCreditAdjustments() {
		return creditAdjustments;
	}

	public java.math.BigDecimal getCreditBalance() {
		return creditBalance;
	}

	public java.math.BigDecimal getCreditPreBalance() {
		return creditPreBalance;
	}

	public java.math.BigDecimal getCreditTransaction() {
		return creditTransaction;
	}

	public String getCustomerAccCode() {
		return customerAccCode;
	}

	public String getCustomerAccName1() {
		return customerAccName1;
	}

	public String getCustomerAccName2() {
		return customerAccName2;
	}

	public java.math.BigDecimal getDebitAdjustments() {
		return debitAdjustments;
	}

	public java.math.BigDecimal getDebitBalance() {
		return debitBalance;
	}

	public java.math.BigDecimal getDebitPreBalance() {
		return debitPreBalance;
	}

	public java.math.BigDecimal getDebitTransaction() {
		return debitTransaction;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public java.math.BigDecimal getOldPreBalance() {
		return oldPreBalance;
	}

	public java.math.BigDecimal getPlannedTimeInHours() {
		return plannedTimeInHours;
	}

	public java.math.BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * References are stored as passed, null included, and returned as the same instances.
	 */
	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public void setAuCycle(com.alrito.common.flatobjects.EntityReferenceData auCycle) {
		this.auCycle = auCycle;
	}

	public void setBalance(java.math.BigDecimal balance) {
		this.balance = balance;
	}

	public void setBalanceAfterAdjustments(java.math.BigDecimal balanceAfterAdjustments) {
		this.balanceAfterAdjustments = balanceAfterAdjustments;
	}

	public void setCreditAdjustments(java.math.BigDecimal creditAdjustments) {
		this.creditAdjustments = creditAdjustments;
	}

	public void setCreditBalance(java.math.BigDecimal creditBalance) {
		this.creditBalance = creditBalance;
	}

	public void setCreditPreBalance(java.math.BigDecimal creditPreBalance) {
		this.creditPreBalance = creditPreBalance;
	}

	public void setCreditTransaction(java.math.BigDecimal creditTransaction) {
		this.creditTransaction = creditTransaction;
	}

	public void setCustomerAccCode(String customerAccCode) {
		this.customerAccCode = customerAccCode;
	}

	public void setCustomerAccName1(String customerAccName1) {
		this.customerAccName1 = customerAccName1;
	}

	public void setCustomerAccName2(String customerAccName2) {
		this.customerAccName2 = customerAccName2;
	}

	public void setDebitAdjustments(java.math.BigDecimal debitAdjustments) {
		this.debitAdjustments = debitAdjustments;
	}

	public void setDebitBalance(java.math.BigDecimal debitBalance) {
		this.debitBalance = debitBalance;
	}

	public void setDebitPreBalance(java.math.BigDecimal debitPreBalance) {
		this.debitPreBalance = debitPreBalance;
	}

	public void setDebitTransaction(java.math.BigDecimal debitTransaction) {
		this.debitTransaction = debitTransaction;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	/**
	 * This writes only oldPreBalance, and preBalance keeps its value.
	 */
	public void setOldPreBalance(java.math.BigDecimal oldPreBalance) {
		this.oldPreBalance = oldPreBalance;
	}

	public void setPlannedTimeInHours(java.math.BigDecimal plannedTimeInHours) {
		this.plannedTimeInHours = plannedTimeInHours;
	}

	/**
	 * Like every setter here, it neither validates its input nor recalculates balance or
	 * balanceAfterAdjustments.
	 */
	public void setPreBalance(java.math.BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

}
