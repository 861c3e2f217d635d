/*
 * Carries one investment asset line as independent properties, references, amounts, a rate, a date
 * and a status string, each stored and returned exactly as set. No method relates the amounts to
 * each other, so the line can hold values that disagree.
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
public class DTOAbsIPInvestmentAssetLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * References to other records are EntityReferenceData values, not the records' own DTOs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	/**
	 * No scale or range is enforced, and localTotal is not derived from total with it.
	 */
	private java.math.BigDecimal currencyRate;
	private com.alrito.common.flatobjects.EntityReferenceData investment;
	private java.math.BigDecimal localTotal;
	/**
	 * The getter returns this Date object itself, and java.util.Date is mutable, so a caller
	 * changing it changes the line.
	 */
	private java.util.Date purchaseDate;
	private java.math.BigDecimal quantityOrValue;
	/**
	 * Free text; any string, including null, is accepted without checking.
	 */
	private java.lang.String status;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Typed as a DTOACCSideConfig value object rather than an EntityReferenceData like currency,
	 * investment and subsidiary.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax;
	/**
	 * Stored, not computed: unitPrice 2 with quantityOrValue 3 leaves total at whatever setTotal
	 * last stored rather than 6.
	 */
	private java.math.BigDecimal total;
	private java.math.BigDecimal unitPrice;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestment() {
		return investment;
	}

	public void setInvestment(com.alrito.common.flatobjects.EntityReferenceData investment) {
		this.investment = investment;
	}

	public java.math.BigDecimal getLocalTotal() {
		return localTotal;
	}

	public void setLocalTotal(java.math.BigDecimal localTotal) {
		this.localTotal = localTotal;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(java.util.Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public java.math.BigDecimal getQuantityOrValue() {
		return quantityOrValue;
	}

	public void setQuantityOrValue(java.math.BigDecimal quantityOrValue) {
		this.quantityOrValue = quantityOrValue;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getTax() {
		return tax;
	}

	public void setTax(com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax) {
		this.tax = tax;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}

	/**
	 * Setting unitPrice later does not refresh total or localTotal.
	 */
	public java.math.BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(java.math.BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
}
