/*
 * Carries seven vacation figures as BigDecimal values: balances, remainders and consumed days for
 * a vacation type and up to the end of the year. Each field is set and read independently, and
 * none is computed from another in this class. A caller that fills the remainder fields must keep
 * them consistent with the balance and consumed figures itself.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEmpReminderVacationResult implements java.io.Serializable {
	/**
	 * Every field here is a BigDecimal, so a fractional day count such as 2.5 is kept exactly. An
	 * unset value is null rather than zero.
	 */
	private java.math.BigDecimal balanceTillEndOfYear;
	private java.math.BigDecimal consumedDaysForVacType;
	/**
	 * prevBalanceFromMainVacType is stored on its own and is not added into any other field by
	 * this class.
	 */
	private java.math.BigDecimal prevBalanceFromMainVacType;
	private java.math.BigDecimal reminderTillEndOfYear;
	/**
	 * vacationRemainder is a separate field from reminderTillEndOfYear and yearReminderForVacType,
	 * so setting one leaves the others untouched.
	 */
	private java.math.BigDecimal vacationRemainder;
	private java.math.BigDecimal yearBalanceForVacType;
	private java.math.BigDecimal yearReminderForVacType;

	public java.math.BigDecimal getBalanceTillEndOfYear() {
		return balanceTillEndOfYear;
	}

	public void setBalanceTillEndOfYear(java.math.BigDecimal balanceTillEndOfYear) {
		this.balanceTillEndOfYear = balanceTillEndOfYear;
	}

	public java.math.BigDecimal getConsumedDaysForVacType() {
		return consumedDaysForVacType;
	}

	public void setConsumedDaysForVacType(java.math.BigDecimal consumedDaysForVacType) {
		this.consumedDaysForVacType = consumedDaysForVacType;
	}

	public java.math.BigDecimal getPrevBalanceFromMainVacType() {
		return prevBalanceFromMainVacType;
	}

	public void setPrevBalanceFromMainVacType(java.math.BigDecimal prevBalanceFromMainVacType) {
		this.prevBalanceFromMainVacType = prevBalanceFromMainVacType;
	}

	public java.math.BigDecimal getReminderTillEndOfYear() {
		return reminderTillEndOfYear;
	}

	public void setReminderTillEndOfYear(java.math.BigDecimal reminderTillEndOfYear) {
		this.reminderTillEndOfYear = reminderTillEndOfYear;
	}

	public java.math.BigDecimal getVacationRemainder() {
		return vacationRemainder;
	}

	public void setVacationRemainder(java.math.BigDecimal vacationRemainder) {
		this.vacationRemainder = vacationRemainder;
	}

	public java.math.BigDecimal getYearBalanceForVacType() {
		return yearBalanceForVacType;
	}

	public void setYearBalanceForVacType(java.math.BigDecimal yearBalanceForVacType) {
		this.yearBalanceForVacType = yearBalanceForVacType;
	}

	public java.math.BigDecimal getYearReminderForVacType() {
		return yearReminderForVacType;
	}

	public void setYearReminderForVacType(java.math.BigDecimal yearReminderForVacType) {
		this.yearReminderForVacType = yearReminderForVacType;
	}
}
