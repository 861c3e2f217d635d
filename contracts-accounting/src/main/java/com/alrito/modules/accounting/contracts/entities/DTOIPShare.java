/*
 * Carries a share holding's figures: share count, purchase price, total purchase value, current
 * share price, current market value, currency rate, tax percentage, tax value and total after
 * taxes. It also holds a status reference, a purchase date and a DTOSubsidiaryOwner. Each of the
 * twelve properties is stored and returned as given, and none is derived from another here.
 * Setting shareCount to 100 and purchasePrice to 5 leaves totalPurchaseValue null, or at its
 * earlier value, until setTotalPurchaseValue is called. The same holds for currentMarketValue
 * against currentSharePrice.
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
public class DTOIPShare extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.math.BigDecimal currencyRate;
	/**
	 * currentMarketValue and currentSharePrice change only through their own setters, so one can
	 * be updated while the other keeps an older figure.
	 */
	private java.math.BigDecimal currentMarketValue;
	private java.math.BigDecimal currentSharePrice;
	private com.alrito.common.flatobjects.EntityReferenceData investmentDocStatus;
	/**
	 * The purchase Date is mutable and shared by reference with whoever set or read it.
	 */
	private java.util.Date purchaseDate;
	private java.math.BigDecimal purchasePrice;
	/**
	 * This is a BigDecimal rather than an integer type, so fractional counts such as 2.5 are
	 * accepted. Nothing here rejects a zero or negative count.
	 */
	private java.math.BigDecimal shareCount;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private java.math.BigDecimal taxPercent;
	/**
	 * taxValue and totalAfterTaxes are independent of taxPercent and of each other, and nothing
	 * here keeps them in step.
	 */
	private java.math.BigDecimal taxValue;
	private java.math.BigDecimal totalAfterTaxes;
	private java.math.BigDecimal totalPurchaseValue;

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public java.math.BigDecimal getCurrentMarketValue() {
		return currentMarketValue;
	}

	public void setCurrentMarketValue(java.math.BigDecimal currentMarketValue) {
		this.currentMarketValue = currentMarketValue;
	}

	public java.math.BigDecimal getCurrentSharePrice() {
		return currentSharePrice;
	}

	public void setCurrentSharePrice(java.math.BigDecimal currentSharePrice) {
		this.currentSharePrice = currentSharePrice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentDocStatus() {
		return investmentDocStatus;
	}

	public void setInvestmentDocStatus(com.alrito.common.flatobjects.EntityReferenceData investmentDocStatus) {
		this.investmentDocStatus = investmentDocStatus;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(java.util.Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public java.math.BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(java.math.BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public java.math.BigDecimal getShareCount() {
		return shareCount;
	}

	public void setShareCount(java.math.BigDecimal shareCount) {
		this.shareCount = shareCount;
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

	public java.math.BigDecimal getTotalPurchaseValue() {
		return totalPurchaseValue;
	}

	public void setTotalPurchaseValue(java.math.BigDecimal totalPurchaseValue) {
		this.totalPurchaseValue = totalPurchaseValue;
	}
}
