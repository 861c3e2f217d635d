/*
 * Holds the values of one invoice payment line (amounts, fees, cash figures, a flag, gateway
 * properties, dates, references, and free strings) on top of the inherited
 * DTODetailLineWithAdditional data. Each field has a plain getter and setter that store and return
 * the value as given, so nothing is computed, validated, or defaulted here; every field starts as
 * null. Because the class is abstract, only a concrete subclass can be instantiated, serialized,
 * or bound by JAXB through its property accessors.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOPGWProperties;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOAbsFRMInvoicePaymentLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * No setter derives one amount from another, so afterFeesValue, feesValue, feesTaxValue, and
	 * paymentValue are kept consistent only by the code that fills them. For example, setting
	 * paymentValue to 100 leaves afterFeesValue unchanged.
	 */
	private BigDecimal afterFeesValue;

	public BigDecimal getAfterFeesValue() {
		return afterFeesValue;
	}

	private BigDecimal feesTaxValue;

	public BigDecimal getFeesTaxValue() {
		return feesTaxValue;
	}

	private BigDecimal feesValue;

	public BigDecimal getFeesValue() {
		return feesValue;
	}

	private BigDecimal n1;

	public BigDecimal getN1() {
		return n1;
	}

	private BigDecimal n2;

	public BigDecimal getN2() {
		return n2;
	}

	private BigDecimal paidCash;

	public BigDecimal getPaidCash() {
		return paidCash;
	}

	private BigDecimal paymentValue;

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	/**
	 * Like paidCash, this field is set directly; changing paymentValue or paidCash does not update
	 * it.
	 */
	private BigDecimal remainingCash;

	public BigDecimal getRemainingCash() {
		return remainingCash;
	}

	/**
	 * This is a Boolean wrapper rather than a primitive, so it can be null as well as true or
	 * false. Unboxing it in a plain if test throws NullPointerException when it is unset, so
	 * callers should compare it with Boolean.TRUE.
	 */
	private Boolean doNotAffectRemaining;

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	private DTOPGWProperties pgwProperties;

	public DTOPGWProperties getPgwProperties() {
		return pgwProperties;
	}

	/**
	 * java.util.Date is mutable, and the getter returns the stored object itself, so a caller that
	 * changes the returned Date also changes this line.
	 */
	private Date date1;

	public Date getDate1() {
		return date1;
	}

	private Date date2;

	public Date getDate2() {
		return date2;
	}

	private EntityReferenceData discountCoupon;

	public EntityReferenceData getDiscountCoupon() {
		return discountCoupon;
	}

	private EntityReferenceData paymentMethod;

	public EntityReferenceData getPaymentMethod() {
		return paymentMethod;
	}

	private String authorizationNumber;

	public String getAuthorizationNumber() {
		return authorizationNumber;
	}

	private String issuer;

	public String getIssuer() {
		return issuer;
	}

	private String paymentTransactionType;

	public String getPaymentTransactionType() {
		return paymentTransactionType;
	}

	private String text1;

	public String getText1() {
		return text1;
	}

	private String text2;

	public String getText2() {
		return text2;
	}

	/**
	 * Each setter below pairs by name with a getter above. Under property access, JAXB binds a
	 * value only through such a pair, so renaming one side alone removes that value from XML
	 * binding.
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
