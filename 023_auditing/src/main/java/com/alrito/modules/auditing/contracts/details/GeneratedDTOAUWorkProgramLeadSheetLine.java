/*
 * Holds one lead-sheet line of a work program: nine BigDecimal amounts for balance, pre-balances
 * and transactions on the debit and credit sides, an account reference and a remark. JAXB reads
 * and writes each value through its getter/setter pair under property access. The class computes
 * nothing: balance is not derived from the debit and credit fields, and every setter overwrites
 * only its own field.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUWorkProgramLeadSheetLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Each amount is null until set, so code summing these amounts must handle null. Compare with
	 * compareTo, because equals also compares scale, so 5.0 and 5.00 differ.
	 */
	private java.math.BigDecimal balance;

	private java.math.BigDecimal creditBalance;

	private java.math.BigDecimal creditPreBalance;

	private java.math.BigDecimal creditTransaction;

	private java.math.BigDecimal debitBalance;

	private java.math.BigDecimal debitPreBalance;

	private java.math.BigDecimal debitTransaction;

	/**
	 * This is its own field and is not updated when preBalance changes.
	 */
	private java.math.BigDecimal oldPreBalance;

	private java.math.BigDecimal preBalance;

	/**
	 * The account reference is held as passed and is not resolved or checked against any balance
	 * here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;

	private String remark;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public java.math.BigDecimal getBalance() {
		return balance;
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

	public java.math.BigDecimal getDebitBalance() {
		return debitBalance;
	}

	public java.math.BigDecimal getDebitPreBalance() {
		return debitPreBalance;
	}

	public java.math.BigDecimal getDebitTransaction() {
		return debitTransaction;
	}

	public java.math.BigDecimal getOldPreBalance() {
		return oldPreBalance;
	}

	public java.math.BigDecimal getPreBalance() {
		return preBalance;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Setters may run in whatever order the caller or JAXB chooses. Since none reads another
	 * field, the order never changes the stored values.
	 */
	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public void setBalance(java.math.BigDecimal balance) {
		this.balance = balance;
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

	public void setDebitBalance(java.math.BigDecimal debitBalance) {
		this.debitBalance = debitBalance;
	}

	public void setDebitPreBalance(java.math.BigDecimal debitPreBalance) {
		this.debitPreBalance = debitPreBalance;
	}

	public void setDebitTransaction(java.math.BigDecimal debitTransaction) {
		this.debitTransaction = debitTransaction;
	}

	public void setOldPreBalance(java.math.BigDecimal oldPreBalance) {
		this.oldPreBalance = oldPreBalance;
	}

	public void setPreBalance(java.math.BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * This stores the remark as given, null and empty included.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
