/*
 * Abstract payment line DTO carrying amounts (payment value, fees, fee tax, after-fees value, paid
 * and remaining cash), a doNotAffectRemaining flag, a DTOPGWProperties object, discount coupon and
 * payment method references, authorization number, issuer and transaction type text, plus further
 * numeric, date and text fields, all on top of DTODetailLineWithAdditional. Every getter returns
 * its field and every setter overwrites it with no validation, so the class computes nothing and
 * unset properties are null. JAXB binds the values through the getter and setter pairs because of
 * XmlAccessType.PROPERTY.
 */
package com.alrito.modules.travel.contracts.details;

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

public abstract class GeneratedDTOAbsTRPaymentLine extends DTODetailLineWithAdditional implements Serializable { 	
		

		
	/**
	 * afterFeesValue, feesValue, feesTaxValue and paymentValue are stored separately and never
	 * derived from each other: after setPaymentValue(100) and setFeesValue(3), getAfterFeesValue()
	 * still returns whatever was last set, or null, until setAfterFeesValue is called, so the
	 * caller must keep them consistent.
	 */
	private BigDecimal afterFeesValue;
	public BigDecimal getAfterFeesValue() {
		return this.afterFeesValue;
	}
	
	private BigDecimal feesTaxValue;
	public BigDecimal getFeesTaxValue() {
		return this.feesTaxValue;
	}
	
	private BigDecimal feesValue;
	public BigDecimal getFeesValue() {
		return this.feesValue;
	}
	
	private BigDecimal n1;
	public BigDecimal getN1() {
		return this.n1;
	}
	
	private BigDecimal n2;
	public BigDecimal getN2() {
		return this.n2;
	}
	
	/**
	 * paidCash and remainingCash are likewise independent; changing one does not update the other.
	 */
	private BigDecimal paidCash;
	public BigDecimal getPaidCash() {
		return this.paidCash;
	}
	
	private BigDecimal paymentValue;
	public BigDecimal getPaymentValue() {
		return this.paymentValue;
	}
	
	private BigDecimal remainingCash;
	public BigDecimal getRemainingCash() {
		return this.remainingCash;
	}
	
	/**
	 * Boxed Boolean, so null is a third state beside true and false and must be checked before
	 * unboxing.
	 */
	private Boolean doNotAffectRemaining;
	public Boolean getDoNotAffectRemaining() {
		return this.doNotAffectRemaining;
	}
	
	/**
	 * Holds the DTOPGWProperties instance passed to the setter, not a copy, so later changes to
	 * that object show through this getter.
	 */
	private DTOPGWProperties pgwProperties;
	public DTOPGWProperties getPgwProperties() {
		return this.pgwProperties;
	}
	
	private Date date1;
	public Date getDate1() {
		return this.date1;
	}
	
	private Date date2;
	public Date getDate2() {
		return this.date2;
	}
	
	private EntityReferenceData discountCoupon;
	public EntityReferenceData getDiscountCoupon() {
		return this.discountCoupon;
	}
	
	private EntityReferenceData paymentMethod;
	public EntityReferenceData getPaymentMethod() {
		return this.paymentMethod;
	}
	
	private String authorizationNumber;
	public String getAuthorizationNumber() {
		return this.authorizationNumber;
	}
	
	private String issuer;
	public String getIssuer() {
		return this.issuer;
	}
	
	/**
	 * Plain String; no set of allowed transaction types is checked here.
	 */
	private String paymentTransactionType;
	public String getPaymentTransactionType() {
		return this.paymentTransactionType;
	}
	
	private String text1;
	public String getText1() {
		return this.text1;
	}
	
	private String text2;
	public String getText2() {
		return this.text2;
	}
	
	
				

	public void setAfterFeesValue(BigDecimal afterFeesValue) {
		this.afterFeesValue =afterFeesValue;
	}

	public void setAuthorizationNumber(String authorizationNumber) {
		this.authorizationNumber =authorizationNumber;
	}

	public void setDate1(Date date1) {
		this.date1 =date1;
	}

	public void setDate2(Date date2) {
		this.date2 =date2;
	}

	public void setDiscountCoupon(EntityReferenceData discountCoupon) {
		this.discountCoupon =discountCoupon;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining =doNotAffectRemaining;
	}

	public void setFeesTaxValue(BigDecimal feesTaxValue) {
		this.feesTaxValue =feesTaxValue;
	}

	public void setFeesValue(BigDecimal feesValue) {
		this.feesValue =feesValue;
	}

	public void setIssuer(String issuer) {
		this.issuer =issuer;
	}

	public void setN1(BigDecimal n1) {
		this.n1 =n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 =n2;
	}

	public void setPaidCash(BigDecimal paidCash) {
		this.paidCash =paidCash;
	}

	public void setPaymentMethod(EntityReferenceData paymentMethod) {
		this.paymentMethod =paymentMethod;
	}

	public void setPaymentTransactionType(String paymentTransactionType) {
		this.paymentTransactionType =paymentTransactionType;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue =paymentValue;
	}

	public void setPgwProperties(DTOPGWProperties pgwProperties) {
		this.pgwProperties =pgwProperties;
	}

	public void setRemainingCash(BigDecimal remainingCash) {
		this.remainingCash =remainingCash;
	}

	public void setText1(String text1) {
		this.text1 =text1;
	}

	public void setText2(String text2) {
		this.text2 =text2;
	}


}
