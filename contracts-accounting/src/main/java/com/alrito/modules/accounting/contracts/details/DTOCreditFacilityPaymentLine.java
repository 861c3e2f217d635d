/*
 * Records one payment against a credit facility as twelve nullable properties: the facility
 * reference, its value, before and after remainders for the facility and for interest, a
 * calculated interest, the payment split into facility and interest parts, a total payment, the
 * previous payment date and a day-count reference. No method here computes or checks anything.
 * Every field is set by a caller, and any relation among the fields holds only if that caller
 * keeps it.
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
public class DTOCreditFacilityPaymentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * calculatedInterestValue sits beside the interest remainders with no arithmetic tying them
	 * together. Every BigDecimal field keeps its scale, so compare them with compareTo rather than
	 * equals.
	 */
	private java.math.BigDecimal calculatedInterestValue;
	private com.alrito.common.flatobjects.EntityReferenceData creditFacility;
	/**
	 * Nothing links the before and after amounts, so setting one leaves the other as it was. A
	 * caller that changes the payment must reset both pairs itself.
	 */
	private java.math.BigDecimal creditFacilityRemainingAfterPayment;
	private java.math.BigDecimal creditFacilityRemainingBeforePayment;
	private java.math.BigDecimal creditFacilityValue;
	/**
	 * The interest remainders are independent of the facility remainders; updating one pair never
	 * touches the other.
	 */
	private java.math.BigDecimal interestRemainingAfterPayment;
	private java.math.BigDecimal interestRemainingBeforePayment;
	/**
	 * Typed as EntityReferenceData rather than as a number, so any day count is reached through
	 * that reference and cannot be read directly here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData numOfDaysFromPreviousPayment;
	/**
	 * paymentValue is stored on its own and is not derived from the two part payments. If 80 goes
	 * to the facility and 20 to interest, paymentValue is 100 only if a caller sets it to 100.
	 */
	private java.math.BigDecimal paymentOfCreditFacilityValue;
	private java.math.BigDecimal paymentOfInterestValue;
	private java.math.BigDecimal paymentValue;
	/**
	 * A mutable java.util.Date whose instance the setter keeps as given, so altering that Date
	 * after the call also alters this line.
	 */
	private java.util.Date previousPaymentDate;

	public java.math.BigDecimal getCalculatedInterestValue() {
		return calculatedInterestValue;
	}

	public void setCalculatedInterestValue(java.math.BigDecimal calculatedInterestValue) {
		this.calculatedInterestValue = calculatedInterestValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCreditFacility() {
		return creditFacility;
	}

	public void setCreditFacility(com.alrito.common.flatobjects.EntityReferenceData creditFacility) {
		this.creditFacility = creditFacility;
	}

	public java.math.BigDecimal getCreditFacilityRemainingAfterPayment() {
		return creditFacilityRemainingAfterPayment;
	}

	public void setCreditFacilityRemainingAfterPayment(java.math.BigDecimal creditFacilityRemainingAfterPayment) {
		this.creditFacilityRemainingAfterPayment = creditFacilityRemainingAfterPayment;
	}

	public java.math.BigDecimal getCreditFacilityRemainingBeforePayment() {
		return creditFacilityRemainingBeforePayment;
	}

	public void setCreditFacilityRemainingBeforePayment(java.math.BigDecimal creditFacilityRemainingBeforePayment) {
		this.creditFacilityRemainingBeforePayment = creditFacilityRemainingBeforePayment;
	}

	public java.math.BigDecimal getCreditFacilityValue() {
		return creditFacilityValue;
	}

	public void setCreditFacilityValue(java.math.BigDecimal creditFacilityValue) {
		this.creditFacilityValue = creditFacilityValue;
	}

	public java.math.BigDecimal getInterestRemainingAfterPayment() {
		return interestRemainingAfterPayment;
	}

	public void setInterestRemainingAfterPayment(java.math.BigDecimal interestRemainingAfterPayment) {
		this.interestRemainingAfterPayment = interestRemainingAfterPayment;
	}

	public java.math.BigDecimal getInterestRemainingBeforePayment() {
		return interestRemainingBeforePayment;
	}

	public void setInterestRemainingBeforePayment(java.math.BigDecimal interestRemainingBeforePayment) {
		this.interestRemainingBeforePayment = interestRemainingBeforePayment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNumOfDaysFromPreviousPayment() {
		return numOfDaysFromPreviousPayment;
	}

	public void setNumOfDaysFromPreviousPayment(com.alrito.common.flatobjects.EntityReferenceData numOfDaysFromPreviousPayment) {
		this.numOfDaysFromPreviousPayment = numOfDaysFromPreviousPayment;
	}

	public java.math.BigDecimal getPaymentOfCreditFacilityValue() {
		return paymentOfCreditFacilityValue;
	}

	public void setPaymentOfCreditFacilityValue(java.math.BigDecimal paymentOfCreditFacilityValue) {
		this.paymentOfCreditFacilityValue = paymentOfCreditFacilityValue;
	}

	public java.math.BigDecimal getPaymentOfInterestValue() {
		return paymentOfInterestValue;
	}

	public void setPaymentOfInterestValue(java.math.BigDecimal paymentOfInterestValue) {
		this.paymentOfInterestValue = paymentOfInterestValue;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public java.util.Date getPreviousPaymentDate() {
		return previousPaymentDate;
	}

	public void setPreviousPaymentDate(java.util.Date previousPaymentDate) {
		this.previousPaymentDate = previousPaymentDate;
	}
}
