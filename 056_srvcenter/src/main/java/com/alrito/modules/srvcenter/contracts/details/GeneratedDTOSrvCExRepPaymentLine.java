/*
 * Holds one payment detail line: payment value, fees, fee tax, value after fees, paid and
 * remaining cash, a payment method and discount coupon reference, authorization number, issuer,
 * transaction type, a DTOPGWProperties object, and numbered number, date and text slots. Each
 * property is a private field with a plain getter and setter that JAXB maps through PROPERTY
 * access. Nothing here computes, rounds or validates, so every value is null until set.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCExRepPaymentLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Not derived from paymentValue, feesValue or feesTaxValue in this class; no setter recomputes
	 * another, so whatever builds the line must keep the amounts consistent.
	 */
	private java.math.BigDecimal afterFeesValue;
	private java.math.BigDecimal feesTaxValue;

	/**
	 * BigDecimal equality counts scale: 5.0 and 5.00 are not equals, but compareTo gives 0, so
	 * compare these amounts with compareTo.
	 */
	private java.math.BigDecimal feesValue;

	private java.math.BigDecimal n1;

	private java.math.BigDecimal n2;

	/**
	 * Setting paidCash does not change remainingCash; with paymentValue 100 and paidCash 60,
	 * remainingCash stays null unless it is set.
	 */
	private java.math.BigDecimal paidCash;

	private java.math.BigDecimal paymentValue;

	private java.math.BigDecimal remainingCash;

	/**
	 * Boxed Boolean with three states: null when never set, TRUE or FALSE; unboxing a null getter
	 * result into a boolean throws NullPointerException.
	 */
	private java.lang.Boolean doNotAffectRemaining;

	/**
	 * Held by reference, so the getter returns the very object that was set, and changes made
	 * through it show on this line.
	 */
	private DTOPGWProperties pgwProperties;

	/**
	 * Date is mutable and is stored without copying, so changing the caller's Date after setDate1
	 * also changes this line.
	 */
	private java.util.Date date1;

	private java.util.Date date2;

	/**
	 * discountCoupon and paymentMethod are independent references; neither setter checks the other
	 * or rejects null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData discountCoupon;

	private com.alrito.common.flatobjects.EntityReferenceData paymentMethod;

	private java.lang.String authorizationNumber;

	private java.lang.String issuer;

	private java.lang.String paymentTransactionType;

	private java.lang.String text1;
	private java.lang.String text2;

	public java.math.BigDecimal getAfterFeesValue() {
		return afterFeesValue;
	}

	public java.math.BigDecimal getFeesTaxValue() {
		return feesTaxValue;
	}

	public java.math.BigDecimal getFeesValue() {
		return feesValue;
	}

	public java.math.BigDecimal getN1() {
		return n1;
	}

	public java.math.BigDecimal getN2() {
		return n2;
	}

	public java.math.BigDecimal getPaidCash() {
		return paidCash;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public java.math.BigDecimal getRemainingCash() {
		return remainingCash;
	}

	public java.lang.Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public DTOPGWProperties getPgwProperties() {
		return pgwProperties;
	}

	public java.util.Date getDate1() {
		return date1;
	}

	public java.util.Date getDate2() {
		return date2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDiscountCoupon() {
		return discountCoupon;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentMethod() {
		return paymentMethod;
	}

	public java.lang.String getAuthorizationNumber() {
		return authorizationNumber;
	}

	public java.lang.String getIssuer() {
		return issuer;
	}

	public java.lang.String getPaymentTransactionType() {
		return paymentTransactionType;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public java.lang.String getText2() {
		return text2;
	}

	/**
	 * Setters read no other field, so call order does not matter; each overwrites its field, and
	 * null clears it.
	 */
	public void setAfterFeesValue(java.math.BigDecimal afterFeesValue) {
		this.afterFeesValue = afterFeesValue;
	}

	public void setAuthorizationNumber(java.lang.String authorizationNumber) {
		this.authorizationNumber = authorizationNumber;
	}

	public void setDate1(java.util.Date date1) {
		this.date1 = date1;
	}

	public void setDate2(java.util.Date date2) {
		this.date2 = date2;
	}

	public void setDiscountCoupon(com.alrito.common.flatobjects.EntityReferenceData discountCoupon) {
		this.discountCoupon = discountCoupon;
	}

	public void setDoNotAffectRemaining(java.lang.Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public void setFeesTaxValue(java.math.BigDecimal feesTaxValue) {
		this.feesTaxValue = feesTaxValue;
	}

	public void setFeesValue(java.math.BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public void setIssuer(java.lang.String issuer) {
		this.issuer = issuer;
	}

	public void setN1(java.math.BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(java.math.BigDecimal n2) {
		this.n2 = n2;
	}

	public void setPaidCash(java.math.BigDecimal paidCash) {
		this.paidCash = paidCash;
	}

	public void setPaymentMethod(com.alrito.common.flatobjects.EntityReferenceData paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPaymentTransactionType(java.lang.String paymentTransactionType) {
		this.paymentTransactionType = paymentTransactionType;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setPgwProperties(DTOPGWProperties pgwProperties) {
		this.pgwProperties = pgwProperties;
	}

	public void setRemainingCash(java.math.BigDecimal remainingCash) {
		this.remainingCash = remainingCash;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

}
