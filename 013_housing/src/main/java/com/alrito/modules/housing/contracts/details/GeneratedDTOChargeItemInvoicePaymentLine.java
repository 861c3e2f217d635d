/*
 * Base bean for a payment line on a charge item invoice. It holds payment method and discount
 * coupon references, the payment value, a fee value with its tax and an after-fees value, cash
 * paid and remaining, authorization number, issuer, transaction type, PGW properties, and numeric,
 * date and text pairs. It extends DTODetailLineWithAdditional, has no logic and applies no
 * defaults, so all fields start null and every setter accepts null.
 * DTOChargeItemInvoicePaymentLine is its concrete subclass.
 */
package com.alrito.modules.housing.contracts.details;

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
public abstract class GeneratedDTOChargeItemInvoicePaymentLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Payment, fees, fee tax and after-fees values are stored separately. Nothing here derives one
	 * from another, so any relation between them is kept by whoever sets them.
	 */
	private BigDecimal afterFeesValue;
	private BigDecimal feesTaxValue;
	private BigDecimal feesValue;
	/**
	 * n1 and n2, like date1/date2 and text1/text2, are stored as given, with no rules tying them
	 * to the other fields.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	/**
	 * Paid cash and remaining cash are independent fields; setting one does not update the other.
	 */
	private BigDecimal paidCash;
	private BigDecimal paymentValue;
	private BigDecimal remainingCash;
	/**
	 * This is a Boolean wrapper, so it has three states. Code that unboxes getDoNotAffectRemaining
	 * to boolean throws NullPointerException if the value was never set.
	 */
	private Boolean doNotAffectRemaining;
	/**
	 * The PGW properties object is stored by reference, not copied.
	 */
	private DTOPGWProperties pgwProperties;
	/**
	 * Dates are kept by reference, so later changes to a Date that was passed in show through this
	 * line.
	 */
	private Date date1;
	private Date date2;
	private EntityReferenceData discountCoupon;
	private EntityReferenceData paymentMethod;
	private String authorizationNumber;
	private String issuer;
	private String paymentTransactionType;
	private String text1;
	private String text2;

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

	public Boolean getDoNotAffectRemaining() {
		return this.doNotAffectRemaining;
	}

	public DTOPGWProperties getPgwProperties() {
		return this.pgwProperties;
	}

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
