/*
 * Holds the header data of an investment document as a document-file DTO: the bank and company
 * references, purchase and worth dates, name and market values, return-on-investment settings and
 * a tax total. The class only stores and returns values: getters hand back the field, setters
 * replace it without validation, and no field is computed from another. JAXB reads and writes the
 * type through its getter and setter pairs, so a new field is bound to XML only once it has both
 * accessors.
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
public class DTOInvestmentDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * A plain String, unlike the bank reference above it, so no link to a bank account record is
	 * kept, only the text the caller supplies.
	 */
	private java.lang.String bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData installmentsType;
	private com.alrito.common.flatobjects.EntityReferenceData investmentCompany;
	/**
	 * An Integer wrapper, so null means the period is unset, which differs from a period of zero
	 * days; unboxing a null into an int throws NullPointerException.
	 */
	private java.lang.Integer investmentDocPeriodByDay;
	private java.math.BigDecimal issueDiscountValue;
	private java.math.BigDecimal issueRaiseValue;
	private java.math.BigDecimal marketPrice;
	private java.math.BigDecimal nameValue;
	private java.util.Date purchaseDate;
	/**
	 * Stored apart from nameValue: changing nameValue does not change this remainder, and it stays
	 * null until its own setter runs.
	 */
	private java.math.BigDecimal remainingNameValueOfDecreasing;
	/**
	 * roiCoupon and roiValue are separate fields; setting a coupon does not fill roiValue, which
	 * the caller must set on its own.
	 */
	private java.math.BigDecimal roiCoupon;
	private com.alrito.common.flatobjects.EntityReferenceData roiPeriod;
	private java.math.BigDecimal roiValue;
	/**
	 * Holds a total the caller has already computed; nothing in this class adds any tax into it.
	 */
	private java.math.BigDecimal totalCalcTax;
	/**
	 * Free text, not a reference, so any string is accepted, null included.
	 */
	private java.lang.String type;
	private java.util.Date worthDate;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentsType() {
		return installmentsType;
	}

	public void setInstallmentsType(com.alrito.common.flatobjects.EntityReferenceData installmentsType) {
		this.installmentsType = installmentsType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentCompany() {
		return investmentCompany;
	}

	public void setInvestmentCompany(com.alrito.common.flatobjects.EntityReferenceData investmentCompany) {
		this.investmentCompany = investmentCompany;
	}

	public java.lang.Integer getInvestmentDocPeriodByDay() {
		return investmentDocPeriodByDay;
	}

	public void setInvestmentDocPeriodByDay(java.lang.Integer investmentDocPeriodByDay) {
		this.investmentDocPeriodByDay = investmentDocPeriodByDay;
	}

	public java.math.BigDecimal getIssueDiscountValue() {
		return issueDiscountValue;
	}

	public void setIssueDiscountValue(java.math.BigDecimal issueDiscountValue) {
		this.issueDiscountValue = issueDiscountValue;
	}

	public java.math.BigDecimal getIssueRaiseValue() {
		return issueRaiseValue;
	}

	public void setIssueRaiseValue(java.math.BigDecimal issueRaiseValue) {
		this.issueRaiseValue = issueRaiseValue;
	}

	public java.math.BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(java.math.BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public java.math.BigDecimal getNameValue() {
		return nameValue;
	}

	public void setNameValue(java.math.BigDecimal nameValue) {
		this.nameValue = nameValue;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(java.util.Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public java.math.BigDecimal getRemainingNameValueOfDecreasing() {
		return remainingNameValueOfDecreasing;
	}

	public void setRemainingNameValueOfDecreasing(java.math.BigDecimal remainingNameValueOfDecreasing) {
		this.remainingNameValueOfDecreasing = remainingNameValueOfDecreasing;
	}

	public java.math.BigDecimal getRoiCoupon() {
		return roiCoupon;
	}

	public void setRoiCoupon(java.math.BigDecimal roiCoupon) {
		this.roiCoupon = roiCoupon;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoiPeriod() {
		return roiPeriod;
	}

	public void setRoiPeriod(com.alrito.common.flatobjects.EntityReferenceData roiPeriod) {
		this.roiPeriod = roiPeriod;
	}

	public java.math.BigDecimal getRoiValue() {
		return roiValue;
	}

	public void setRoiValue(java.math.BigDecimal roiValue) {
		this.roiValue = roiValue;
	}

	public java.math.BigDecimal getTotalCalcTax() {
		return totalCalcTax;
	}

	public void setTotalCalcTax(java.math.BigDecimal totalCalcTax) {
		this.totalCalcTax = totalCalcTax;
	}

	public java.lang.String getType() {
		return type;
	}

	public void setType(java.lang.String type) {
		this.type = type;
	}

	public java.util.Date getWorthDate() {
		return worthDate;
	}

	public void setWorthDate(java.util.Date worthDate) {
		this.worthDate = worthDate;
	}
}
