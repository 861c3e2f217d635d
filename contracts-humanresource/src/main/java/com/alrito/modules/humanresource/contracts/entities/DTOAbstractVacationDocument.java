/*
 * Holds a vacation document extending DocumentFileDTO: employee, alternative employee, vacation
 * type and vacation reason references, start and return dates, from and to times, a period, a day
 * percentage, contact info, a device id and one attachment. It also carries several balance
 * figures as BigDecimal: year balance and reminder, balance and reminder till end of year,
 * consumed days and a reminder balance. Each value is stored as given and no balance is computed
 * from another, so whoever fills the DTO must keep them consistent.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractVacationDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	/**
	 * balanceTillEndOfYear, consumedDays, reminderTillEndOfYear, vacationReminderBalance,
	 * yearBalance and yearReminder are independent BigDecimal values; setting consumedDays, for
	 * example, does not change yearReminder.
	 */
	private java.math.BigDecimal balanceTillEndOfYear;
	private java.math.BigDecimal consumedDays;
	/**
	 * The contact info is a nested DTO held by reference, so changes to that object after it is
	 * set show in this DTO.
	 */
	private com.alrito.contracts.common.dtos.DTOContactInfo contInfoDuringVacat;
	/**
	 * The value is stored with whatever scale the caller gives. BigDecimal equals treats 0.5 and
	 * 0.50 as different, so compare with compareTo.
	 */
	private java.math.BigDecimal dayPercentage;
	private java.lang.String deviceId;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * fromTime and toTime are kept apart from startDate and returnDate; nothing here merges a time
	 * into its date.
	 */
	private java.util.Date fromTime;
	private java.math.BigDecimal reminderTillEndOfYear;
	private java.util.Date returnDate;
	/**
	 * startDate and returnDate are not ordered or validated here, and vacationPeriod is not
	 * derived from them either.
	 */
	private java.util.Date startDate;
	private java.util.Date toTime;
	private java.math.BigDecimal vacationPeriod;
	/**
	 * vacationReason and vacationType are separate references, each null until set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData vacationReason;
	private java.math.BigDecimal vacationReminderBalance;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;
	private java.math.BigDecimal yearBalance;
	private java.math.BigDecimal yearReminder;

	public com.alrito.common.flatobjects.EntityReferenceData getAlternativeEmployee() {
		return alternativeEmployee;
	}

	public void setAlternativeEmployee(com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee) {
		this.alternativeEmployee = alternativeEmployee;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public java.math.BigDecimal getBalanceTillEndOfYear() {
		return balanceTillEndOfYear;
	}

	public void setBalanceTillEndOfYear(java.math.BigDecimal balanceTillEndOfYear) {
		this.balanceTillEndOfYear = balanceTillEndOfYear;
	}

	public java.math.BigDecimal getConsumedDays() {
		return consumedDays;
	}

	public void setConsumedDays(java.math.BigDecimal consumedDays) {
		this.consumedDays = consumedDays;
	}

	public com.alrito.contracts.common.dtos.DTOContactInfo getContInfoDuringVacat() {
		return contInfoDuringVacat;
	}

	public void setContInfoDuringVacat(com.alrito.contracts.common.dtos.DTOContactInfo contInfoDuringVacat) {
		this.contInfoDuringVacat = contInfoDuringVacat;
	}

	public java.math.BigDecimal getDayPercentage() {
		return dayPercentage;
	}

	public void setDayPercentage(java.math.BigDecimal dayPercentage) {
		this.dayPercentage = dayPercentage;
	}

	/**
	 * Returns the string as set, or null if none was set.
	 */
	public java.lang.String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(java.lang.String deviceId) {
		this.deviceId = deviceId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getFromTime() {
		return fromTime;
	}

	public void setFromTime(java.util.Date fromTime) {
		this.fromTime = fromTime;
	}

	public java.math.BigDecimal getReminderTillEndOfYear() {
		return reminderTillEndOfYear;
	}

	public void setReminderTillEndOfYear(java.math.BigDecimal reminderTillEndOfYear) {
		this.reminderTillEndOfYear = reminderTillEndOfYear;
	}

	/**
	 * Returns the stored Date object itself, so mutating it changes this DTO.
	 */
	public java.util.Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate) {
		this.returnDate = returnDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.util.Date getToTime() {
		return toTime;
	}

	public void setToTime(java.util.Date toTime) {
		this.toTime = toTime;
	}

	public java.math.BigDecimal getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(java.math.BigDecimal vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationReason() {
		return vacationReason;
	}

	public void setVacationReason(com.alrito.common.flatobjects.EntityReferenceData vacationReason) {
		this.vacationReason = vacationReason;
	}

	/**
	 * This value is not linked to yearReminder or reminderTillEndOfYear; each reminder value has
	 * its own setter and is sent as set.
	 */
	public java.math.BigDecimal getVacationReminderBalance() {
		return vacationReminderBalance;
	}

	public void setVacationReminderBalance(java.math.BigDecimal vacationReminderBalance) {
		this.vacationReminderBalance = vacationReminderBalance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}

	public java.math.BigDecimal getYearBalance() {
		return yearBalance;
	}

	public void setYearBalance(java.math.BigDecimal yearBalance) {
		this.yearBalance = yearBalance;
	}

	public java.math.BigDecimal getYearReminder() {
		return yearReminder;
	}

	public void setYearReminder(java.math.BigDecimal yearReminder) {
		this.yearReminder = yearReminder;
	}
}
