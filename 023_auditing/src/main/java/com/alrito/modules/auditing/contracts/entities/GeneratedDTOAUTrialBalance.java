/*
 * Carries a trial-balance result as a mutable data object for XML binding, extending
 * DTOAUAbstractTest. It holds twelve BigDecimal totals, five entity references (account, customer,
 * mapping definition, from and to period) and one list of trial-balance lines. No method here
 * computes the totals from the lines or checks them against each other, so each total holds
 * whatever a caller last set. All state goes through getter/setter pairs, which property-mode
 * binding relies on.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOAUTrialBalance extends DTOAUAbstractTest implements Serializable {

	/**
	 * All totals start as null, not zero, so arithmetic such as getTotalDebitBalance().add(x)
	 * throws NullPointerException until a value is set. BigDecimal.equals also compares scale, so
	 * 1.0 and 1.00 are not equal; compareTo treats them as equal.
	 */
	private BigDecimal totalBalance;
	private BigDecimal totalBalanceAfterAdjustments;
	private BigDecimal totalCreditAdjustments;
	private BigDecimal totalCreditBalance;
	private BigDecimal totalCreditPreBalance;
	private BigDecimal totalCreditTransaction;
	private BigDecimal totalDebitAdjustments;
	private BigDecimal totalDebitBalance;
	private BigDecimal totalDebitPreBalance;
	private BigDecimal totalDebitTransaction;
	private BigDecimal totalOldPreBalance;
	private BigDecimal totalPreBalance;
	private EntityReferenceData accMappingDef;
	private EntityReferenceData account;
	private EntityReferenceData customer;
	/**
	 * fromPeriod and toPeriod are set independently; nothing here requires them to be set together
	 * or in any order.
	 */
	private EntityReferenceData fromPeriod;
	private EntityReferenceData toPeriod;
	/**
	 * Defaults to an empty ArrayList, so getTBalanceLines returns an empty list rather than null
	 * on a new object.
	 */
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine> tBalanceLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine>();

	/**
	 * No-argument constructor for binding and subclass chaining; it sets no totals, so they stay
	 * null.
	 */
	public GeneratedDTOAUTrialBalance() {
	}

	public BigDecimal getTotalBalance() {
		return this.totalBalance;
	}

	public BigDecimal getTotalBalanceAfterAdjustments() {
		return this.totalBalanceAfterAdjustments;
	}

	public BigDecimal getTotalCreditAdjustments() {
		return this.totalCreditAdjustments;
	}

	public BigDecimal getTotalCreditBalance() {
		return this.totalCreditBalance;
	}

	public BigDecimal getTotalCreditPreBalance() {
		return this.totalCreditPreBalance;
	}

	public BigDecimal getTotalCreditTransaction() {
		return this.totalCreditTransaction;
	}

	public BigDecimal getTotalDebitAdjustments() {
		return this.totalDebitAdjustments;
	}

	public BigDecimal getTotalDebitBalance() {
		return this.totalDebitBalance;
	}

	public BigDecimal getTotalDebitPreBalance() {
		return this.totalDebitPreBalance;
	}

	public BigDecimal getTotalDebitTransaction() {
		return this.totalDebitTransaction;
	}

	public BigDecimal getTotalOldPreBalance() {
		return this.totalOldPreBalance;
	}

	public BigDecimal getTotalPreBalance() {
		return this.totalPreBalance;
	}

	public EntityReferenceData getAccMappingDef() {
		return this.accMappingDef;
	}

	public EntityReferenceData getAccount() {
		return this.account;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getFromPeriod() {
		return this.fromPeriod;
	}

	public EntityReferenceData getToPeriod() {
		return this.toPeriod;
	}

	/**
	 * Returns the live list, so callers can add or remove lines in place without calling
	 * setTBalanceLines.
	 */
	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine> getTBalanceLines() {
		return this.tBalanceLines;
	}

	public void setAccMappingDef(EntityReferenceData accMappingDef) {
		this.accMappingDef = accMappingDef;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFromPeriod(EntityReferenceData fromPeriod) {
		this.fromPeriod = fromPeriod;
	}

	/**
	 * Keeps the caller's list reference without copying it; null is stored as given and replaces
	 * the empty default.
	 */
	public void setTBalanceLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUTrialBalanceLine> tBalanceLines) {
		this.tBalanceLines = tBalanceLines;
	}

	public void setToPeriod(EntityReferenceData toPeriod) {
		this.toPeriod = toPeriod;
	}

	/**
	 * Setting one total does not update any other. For example, changing totalDebitBalance leaves
	 * totalBalance at its old value unless it is set as well.
	 */
	public void setTotalBalance(BigDecimal totalBalance) {
		this.totalBalance = totalBalance;
	}

	/**
	 * Stored independently of totalBalance and of the two adjustment totals; any relation between
	 * them is up to the caller.
	 */
	public void setTotalBalanceAfterAdjustments(BigDecimal totalBalanceAfterAdjustments) {
		this.totalBalanceAfterAdjustments = totalBalanceAfterAdjustments;
	}

	public void setTotalCreditAdjustments(BigDecimal totalCreditAdjustments) {
		this.totalCreditAdjustments = totalCreditAdjustments;
	}

	public void setTotalCreditBalance(BigDecimal totalCreditBalance) {
		this.totalCreditBalance = totalCreditBalance;
	}

	public void setTotalCreditPreBalance(BigDecimal totalCreditPreBalance) {
		this.totalCreditPreBalance = totalCreditPreBalance;
	}

	public void setTotalCreditTransaction(BigDecimal totalCreditTransaction) {
		this.totalCreditTransaction = totalCreditTransaction;
	}

	public void setTotalDebitAdjustments(BigDecimal totalDebitAdjustments) {
		this.totalDebitAdjustments = totalDebitAdjustments;
	}

	public void setTotalDebitBalance(BigDecimal totalDebitBalance) {
		this.totalDebitBalance = totalDebitBalance;
	}

	public void setTotalDebitPreBalance(BigDecimal totalDebitPreBalance) {
		this.totalDebitPreBalance = totalDebitPreBalance;
	}

	public void setTotalDebitTransaction(BigDecimal totalDebitTransaction) {
		this.totalDebitTransaction = totalDebitTransaction;
	}

	public void setTotalOldPreBalance(BigDecimal totalOldPreBalance) {
		this.totalOldPreBalance = totalOldPreBalance;
	}

	public void setTotalPreBalance(BigDecimal totalPreBalance) {
		this.totalPreBalance = totalPreBalance;
	}
}
