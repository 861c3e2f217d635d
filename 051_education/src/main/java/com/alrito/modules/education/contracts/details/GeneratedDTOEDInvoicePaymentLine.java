/*
 * Carries one payment line as plain data, adding payment and fee amounts, paid and remaining cash,
 * the numbers n1 and n2, date1 and date2, text1 and text2, references to a payment method and a
 * discount coupon, and pgwProperties to the fields inherited from DTODetailLineWithAdditional.
 * Values enter through the setters and leave through the getters with no computation, copying or
 * validation between them. JAXB reads and writes the line through these accessor pairs, and Java
 * serialization writes the fields as they are.
 */
package com.alrito.modules.education.contracts.details;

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
 * No serialVersionUID is declared and the warning is suppressed, so the JVM derives the stream ID
 * from the class shape. Adding, removing or retyping a member then breaks deserializing data
 * written earlier. PROPERTY access makes JAXB bind each getter/setter pair, so renaming an
 * accessor renames its XML element.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEDInvoicePaymentLine extends DTODetailLineWithAdditional implements Serializable {


	/**
	 * Amounts keep whatever scale the caller passes. Nothing here derives afterFeesValue,
	 * remainingCash or paidCash from paymentValue and the fees, so any such relation must be kept
	 * by the code that fills the line.
	 */
	private BigDecimal afterFeesValue;
	private BigDecimal feesTaxValue;
	private BigDecimal feesValue;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal paidCash;
	private BigDecimal paymentValue;
	private BigDecimal remainingCash;
	/**
	 * This is a Boolean rather than a boolean, so it has a third state: null until it is set.
	 * Callers must check for null before unboxing it, or they get a NullPointerException.
	 */
	private Boolean doNotAffectRemaining;
	private DTOPGWProperties pgwProperties;
	/**
	 * Date is mutable and the getters return the stored reference, so changing a returned Date
	 * also changes this line.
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

	public BigDecimal getAfterFeesValue(){
		return this.afterFeesValue;
	}

	public BigDecimal getFeesTaxValue(){
		return this.feesTaxValue;
	}

	public BigDecimal getFeesValue(){
		return this.feesValue;
	}

	public BigDecimal getN1(){
		return this.n1;
	}

	public BigDecimal getN2(){
		return this.n2;
	}

	public BigDecimal getPaidCash(){
		return this.paidCash;
	}

	public BigDecimal getPaymentValue(){
		return this.paymentValue;
	}

	public BigDecimal getRemainingCash(){
		return this.remainingCash;
	}

	public Boolean getDoNotAffectRemaining(){
		return this.doNotAffectRemaining;
	}

	public DTOPGWProperties getPgwProperties(){
		return this.pgwProperties;
	}

	public Date getDate1(){
		return this.date1;
	}

	public Date getDate2(){
		return this.date2;
	}

	public EntityReferenceData getDiscountCoupon(){
		return this.discountCoupon;
	}

	public EntityReferenceData getPaymentMethod(){
		return this.paymentMethod;
	}

	public String getAuthorizationNumber(){
		return this.authorizationNumber;
	}

	public String getIssuer(){
		return this.issuer;
	}

	public String getPaymentTransactionType(){
		return this.paymentTransactionType;
	}

	public String getText1(){
		return this.text1;
	}

	public String getText2(){
		return this.text2;
	}

	public void setAfterFeesValue(BigDecimal aValue){
		afterFeesValue = aValue;
	}

	public void setAuthorizationNumber(String aValue){
		authorizationNumber = aValue;
	}

	public void setDate1(Date aValue){
		date1 = aValue;
	}

	public void setDate2(Date aValue){
		date2 = aValue;
	}

	public void setDiscountCoupon(EntityReferenceData aValue){
		discountCoupon = aValue;
	}

	public void setDoNotAffectRemaining(Boolean aValue){
		doNotAffectRemaining = aValue;
	}

	public void setFeesTaxValue(BigDecimal aValue){
		feesTaxValue = aValue;
	}

	public void setFeesValue(BigDecimal aValue){
		feesValue = aValue;
	}

	public void setIssuer(String aValue){
		issuer = aValue;
	}

	public void setN1(BigDecimal aValue){
		n1 = aValue;
	}

	public void setN2(BigDecimal aValue){
		n2 = aValue;
	}

	public void setPaidCash(BigDecimal aValue){
		paidCash = aValue;
	}

	public void setPaymentMethod(EntityReferenceData aValue){
		paymentMethod = aValue;
	}

	public void setPaymentTransactionType(String aValue){
		paymentTransactionType = aValue;
	}

	public void setPaymentValue(BigDecimal aValue){
		paymentValue = aValue;
	}

	public void setPgwProperties(DTOPGWProperties aValue){
		pgwProperties = aValue;
	}

	public void setRemainingCash(BigDecimal aValue){
		remainingCash = aValue;
	}

	public void setText1(String aValue){
		text1 = aValue;
	}

	public void setText2(String aValue){
		text2 = aValue;
	}
}
