/*
 * Holds one adjustments row: an account reference plus four BigDecimal amounts, each kept in a
 * private field behind a plain getter and setter that accept null without checks. The class is
 * abstract, so it is instantiated only through subclasses, and PROPERTY access makes JAXB bind
 * each getter/setter pair as an XML property instead of reading the fields directly.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAdjustmentsLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal balance;
	/**
	 * Stored independently: nothing here recomputes it when balance, creditAdjustments or
	 * debitAdjustments change, so it holds only what the last setBalanceAfterAdjustments call
	 * stored.
	 */
	private BigDecimal balanceAfterAdjustments;
	private BigDecimal creditAdjustments;
	private BigDecimal debitAdjustments;
	private EntityReferenceData account;

	public BigDecimal getBalance() {
		return balance;
	}

	public BigDecimal getBalanceAfterAdjustments() {
		return balanceAfterAdjustments;
	}

	public BigDecimal getCreditAdjustments() {
		return creditAdjustments;
	}

	public BigDecimal getDebitAdjustments() {
		return debitAdjustments;
	}

	public EntityReferenceData getAccount() {
		return this.account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public void setBalanceAfterAdjustments(BigDecimal balanceAfterAdjustments) {
		this.balanceAfterAdjustments = balanceAfterAdjustments;
	}

	public void setCreditAdjustments(BigDecimal creditAdjustments) {
		this.creditAdjustments = creditAdjustments;
	}

	public void setDebitAdjustments(BigDecimal debitAdjustments) {
		this.debitAdjustments = debitAdjustments;
	}

}
