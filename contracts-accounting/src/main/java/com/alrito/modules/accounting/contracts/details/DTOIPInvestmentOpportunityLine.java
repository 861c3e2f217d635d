package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIPInvestmentOpportunityLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.math.BigDecimal currencyRate;
	private java.math.BigDecimal currentLocalPrice;
	private java.math.BigDecimal currentPrice;
	private java.math.BigDecimal currentTotal;
	private com.alrito.common.flatobjects.EntityReferenceData investment;
	private java.math.BigDecimal localTotal;
	private java.math.BigDecimal netAfterTax;
	private java.util.Date purchaseDate;
	private java.math.BigDecimal quantityOrValue;
	private java.lang.String status;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig tax;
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

	public java.math.BigDecimal getCurrentLocalPrice() {
		return currentLocalPrice;
	}

	public void setCurrentLocalPrice(java.math.BigDecimal currentLocalPrice) {
		this.currentLocalPrice = currentLocalPrice;
	}

	public java.math.BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(java.math.BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}

	public java.math.BigDecimal getCurrentTotal() {
		return currentTotal;
	}

	public void setCurrentTotal(java.math.BigDecimal currentTotal) {
		this.currentTotal = currentTotal;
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

	public java.math.BigDecimal getNetAfterTax() {
		return netAfterTax;
	}

	public void setNetAfterTax(java.math.BigDecimal netAfterTax) {
		this.netAfterTax = netAfterTax;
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

	public java.math.BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(java.math.BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
}
