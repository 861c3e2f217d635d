/*
 * Groups nine BigDecimal quantity and value fields with two DTOMoneyEffectDetails objects, tax1
 * and tax2, and exposes all of them to JAXB through getter and setter pairs. No method computes
 * anything: dueValue, netValue and the previous-extract values are only stored. Any relation among
 * them has to be kept by whoever fills the object.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingAmountQty implements Serializable {

	private BigDecimal dueValue;
	private BigDecimal netValue;
	private BigDecimal paidQty;
	/**
	 * paymentPercentage and phasePricePercent are stored as given with no range check, so values
	 * such as 150 or -5 pass. Nothing here decides whether 50 or 0.5 stands for half.
	 */
	private BigDecimal paymentPercentage;
	private BigDecimal phasePricePercent;
	/**
	 * The previous-extract values sit beside the current dueValue and netValue but are separate
	 * fields. Setting netValue leaves previousExtractNetValue untouched.
	 */
	private BigDecimal previousExtractDueValue;
	private BigDecimal previousExtractNetValue;
	/**
	 * previousQty, paidQty and totalQty are not checked against each other, so a totalQty below
	 * previousQty is kept as given.
	 */
	private BigDecimal previousQty;
	private BigDecimal totalQty;
	/**
	 * tax1 and tax2 are separate objects held by reference. A change made through the object
	 * returned by getTax1 shows in the stored one.
	 */
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;

	/**
	 * BigDecimal equals takes scale into account: 10.0 and 10.00 are unequal there, while
	 * compareTo returns 0 for them.
	 */
	public BigDecimal getDueValue() {
		return dueValue;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public BigDecimal getPaidQty() {
		return paidQty;
	}

	public BigDecimal getPaymentPercentage() {
		return paymentPercentage;
	}

	public BigDecimal getPhasePricePercent() {
		return phasePricePercent;
	}

	public BigDecimal getPreviousExtractDueValue() {
		return previousExtractDueValue;
	}

	public BigDecimal getPreviousExtractNetValue() {
		return previousExtractNetValue;
	}

	public BigDecimal getPreviousQty() {
		return previousQty;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public DTOMoneyEffectDetails getTax1() {
		return tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return tax2;
	}

	public void setDueValue(BigDecimal dueValue) {
		this.dueValue = dueValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public void setPaidQty(BigDecimal paidQty) {
		this.paidQty = paidQty;
	}

	public void setPaymentPercentage(BigDecimal paymentPercentage) {
		this.paymentPercentage = paymentPercentage;
	}

	public void setPhasePricePercent(BigDecimal phasePricePercent) {
		this.phasePricePercent = phasePricePercent;
	}

	public void setPreviousExtractDueValue(BigDecimal previousExtractDueValue) {
		this.previousExtractDueValue = previousExtractDueValue;
	}

	public void setPreviousExtractNetValue(BigDecimal previousExtractNetValue) {
		this.previousExtractNetValue = previousExtractNetValue;
	}

	public void setPreviousQty(BigDecimal previousQty) {
		this.previousQty = previousQty;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

}
