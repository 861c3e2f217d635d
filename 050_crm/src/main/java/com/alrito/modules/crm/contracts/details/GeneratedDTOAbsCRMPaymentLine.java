/*
 * Abstract detail-line DTO describing one payment: gross value, fees and their tax, value after
 * fees, cash paid and remaining, plus payment method, discount coupon, authorization number,
 * issuer, transaction type, PGW properties and generic n, date and text slots. It is a plain
 * holder: no setter derives one amount from another, so afterFeesValue, feesTaxValue and
 * remainingCash stay whatever the caller sets, and the code that fills the line must keep them
 * consistent. JAXB marshals it through the getter/setter pairs under property access, so field
 * names and field order do not affect the XML, while accessor names do.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Property access means JAXB binds through the public getter/setter pairs below rather than
 * through these private fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMPaymentLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * paymentValue
	 */
	private BigDecimal paymentValue;
	/**
	 * afterfeesvalue
	 */
	private BigDecimal afterFeesValue;
	/**
	 * paidcash
	 */
	private BigDecimal paidCash;
	/**
	 * feestaxvalue
	 */
	private BigDecimal feesTaxValue;
	/**
	 * feesValue
	 */
	private BigDecimal feesValue;
	/**
	 * RemainingCash
	 */
	private BigDecimal remainingCash;
	/**
	 * n1
	 */
	private BigDecimal n1;
	/**
	 * n2
	 */
	private BigDecimal n2;
	/**
	 * doNotAffectRemaining
	 */
	private Boolean doNotAffectRemaining;
	/**
	 * date1
	 */
	private Date date1;
	/**
	 * date2
	 */
	private Date date2;
	/**
	 * Discount Coupon
	 */
	private EntityReferenceData discountCoupon;
	/**
	 * paymentMethod
	 */
	private EntityReferenceData paymentMethod;
	/**
	 * authorizationNumber
	 */
	private String authorizationNumber;
	/**
	 * issuer
	 */
	private String issuer;
	/**
	 * paymentTransactionType
	 */
	private String paymentTransactionType;
	/**
	 * text1
	 */
	private String text1;
	/**
	 * text2
	 */
	private String text2;
	/**
	 * PGW Properties
	 */
	private DTOPGWProperties pgwProperties;

	/**
	 * No accessor rounds, scales or checks the sign of a BigDecimal; values are stored as given,
	 * so 10 and 10.00 stay distinct and compare unequal with equals.
	 */
	public BigDecimal getAfterFeesValue() {
		return this.afterFeesValue;
	}

	public BigDecimal getFeesTaxValue() {
		return this.feesTaxValue;
	}

	public BigDecimal getFeesValue() {
		return this.feesValue;
	}

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getPaidCash() {
		return this.paidCash;
	}

	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}

	public BigDecimal getRemainingCash() {
		return this.remainingCash;
	}

	/**
	 * This is a wrapper Boolean that is null when never set, so callers should test
	 * Boolean.TRUE.equals(...) rather than unboxing the value.
	 */
	public Boolean getDoNotAffectRemaining() {
		return this.doNotAffectRemaining;
	}

	/**
	 * Returns the held DTOPGWProperties reference directly; changes made through it affect this
	 * line.
	 */
	public DTOPGWProperties getPgwProperties() {
		return this.pgwProperties;
	}

	/**
	 * The Date getters return the stored mutable instance, so a caller that adjusts the returned
	 * Date alters this line too.
	 */
	public Date getDate1() {
		return this.date1;
	}

	public Date getDate2() {
		return this.date2;
	}

	public EntityReferenceData getDiscountCoupon() {
		return this.discountCoupon;
	}

	public EntityReferenceData getPaymentMethod() {
		return this.paymentMethod;
	}

	public String getAuthorizationNumber() {
		return this.authorizationNumber;
	}

	public String getIssuer() {
		return this.issuer;
	}

	public String getPaymentTransactionType() {
		return this.paymentTransactionType;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	/**
	 * Setters accept null and overwrite without comparison; because no field depends on another,
	 * calling them in any order gives the same end state.
	 */
	public void setAfterFeesValue(BigDecimal afterFeesValue) {
		this.afterFeesValue = afterFeesValue;
	}

	public void setAuthorizationNumber(String authorizationNumber) {
		this.authorizationNumber = authorizationNumber;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public void setDiscountCoupon(EntityReferenceData discountCoupon) {
		this.discountCoupon = discountCoupon;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public void setFeesTaxValue(BigDecimal feesTaxValue) {
		this.feesTaxValue = feesTaxValue;
	}

	public void setFeesValue(BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setPaidCash(BigDecimal paidCash) {
		this.paidCash = paidCash;
	}

	public void setPaymentMethod(EntityReferenceData paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPaymentTransactionType(String paymentTransactionType) {
		this.paymentTransactionType = paymentTransactionType;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public void setPgwProperties(DTOPGWProperties pgwProperties) {
		this.pgwProperties = pgwProperties;
	}

	public void setRemainingCash(BigDecimal remainingCash) {
		this.remainingCash = remainingCash;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

}
