/*
 * Contract line for a prepaid expense, holding account and subsidiary references, a subsidiary
 * account type, a credit side and a date range. It also holds discount and tax details, generic
 * dimensions, an item value and a total amount. Every property is a plain stored value, and
 * nothing here checks the range or derives the total from discount and tax.
 * DTOPrepaidExpenseContractPaymentLine declares these same properties again and adds per-day,
 * per-month and after-discount and after-tax figures.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPrepaidExpenseContractLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	/**
	 * Like subsidiaryAccountType, a free String that accepts any text or null with no check
	 * against allowed values.
	 */
	private java.lang.String creditSide;
	/**
	 * discount and tax hold the DTOSimpleMoneyEffectDetails objects passed in, not copies.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails discount;
	/**
	 * fromDate and toDate are independent: nothing requires fromDate to be on or before toDate,
	 * and either may be null.
	 */
	private java.util.Date fromDate;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	/**
	 * A BigDecimal that, like every field here, starts null until set.
	 */
	private java.math.BigDecimal prepaidExpenseItem;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private java.lang.String subsidiaryAccountType;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails tax;
	private java.util.Date toDate;
	/**
	 * Not derived from discount or tax: setting a discount leaves totalAmount unchanged, so the
	 * caller must recompute it.
	 */
	private java.math.BigDecimal totalAmount;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public java.lang.String getCreditSide() {
		return creditSide;
	}

	public void setCreditSide(java.lang.String creditSide) {
		this.creditSide = creditSide;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails getDiscount() {
		return discount;
	}

	public void setDiscount(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails discount) {
		this.discount = discount;
	}

	/**
	 * Returns the stored Date itself; Date is mutable, so changing the returned object changes
	 * this line's range.
	 */
	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public java.math.BigDecimal getPrepaidExpenseItem() {
		return prepaidExpenseItem;
	}

	public void setPrepaidExpenseItem(java.math.BigDecimal prepaidExpenseItem) {
		this.prepaidExpenseItem = prepaidExpenseItem;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.lang.String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public void setSubsidiaryAccountType(java.lang.String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails getTax() {
		return tax;
	}

	public void setTax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails tax) {
		this.tax = tax;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public java.math.BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(java.math.BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
}
