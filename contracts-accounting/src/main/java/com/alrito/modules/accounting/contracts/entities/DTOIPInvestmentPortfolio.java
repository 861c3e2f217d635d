/*
 * Carries a portfolio's currency rate, tax percentage, tax value, total after taxes and portfolio
 * total, along with a status reference and a DTOSubsidiaryOwner. It matches the cash deposit and
 * fund types except that it has no purchase date. Every accessor stores or returns its field as
 * given, and no total is computed from the others. So totalPortfolio and totalAfterTaxes stay null
 * until their own setters run, whatever the tax and rate fields hold.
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
public class DTOIPInvestmentPortfolio extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.math.BigDecimal currencyRate;
	private com.alrito.common.flatobjects.EntityReferenceData investmentDocStatus;
	/**
	 * Stored by reference: the DTOSubsidiaryOwner object returned is the same one this portfolio
	 * holds.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * These BigDecimal fields accept any scale and sign. Nothing here rounds them or rejects a
	 * negative percentage.
	 */
	private java.math.BigDecimal taxPercent;
	private java.math.BigDecimal taxValue;
	private java.math.BigDecimal totalAfterTaxes;
	private java.math.BigDecimal totalPortfolio;

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentDocStatus() {
		return investmentDocStatus;
	}

	public void setInvestmentDocStatus(com.alrito.common.flatobjects.EntityReferenceData investmentDocStatus) {
		this.investmentDocStatus = investmentDocStatus;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public java.math.BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(java.math.BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public java.math.BigDecimal getTaxValue() {
		return taxValue;
	}

	public void setTaxValue(java.math.BigDecimal taxValue) {
		this.taxValue = taxValue;
	}

	public java.math.BigDecimal getTotalAfterTaxes() {
		return totalAfterTaxes;
	}

	public void setTotalAfterTaxes(java.math.BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}

	public java.math.BigDecimal getTotalPortfolio() {
		return totalPortfolio;
	}

	public void setTotalPortfolio(java.math.BigDecimal totalPortfolio) {
		this.totalPortfolio = totalPortfolio;
	}
}
