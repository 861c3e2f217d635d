/*
 * Carries the inputs that describe an installment plan: amounts and a percentage as BigDecimal, an
 * installment count, a start date, a maintenance period, and several String modes and policies.
 * Unlike the term configurations it does not extend DTOTermConfig, and it computes nothing. Each
 * getter returns the stored value and each setter overwrites it, so how the amounts, count and
 * modes combine is decided by whatever code reads this object. JAXB binds the properties through
 * the accessor pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOInstallmentInfo implements java.io.Serializable {
	/**
	 * Boolean wrapper that defaults to null. Unboxing it while unset throws NullPointerException,
	 * the same as valueIsTotalNotPerInstallment below.
	 */
	private Boolean distributeRemaining;
	/**
	 * BigDecimal keeps the scale it is given. BigDecimal.equals treats 100 and 100.00 as different
	 * while compareTo returns 0 for them, so values read from these fields compare reliably only
	 * with compareTo.
	 */
	private BigDecimal firstInstallmentValue;
	private BigDecimal installmentPercentage;
	/**
	 * Period, type, rounding mode and remaining policy are free Strings stored as given, with no
	 * check against a set of allowed values.
	 */
	private String installmentPeriod;
	/**
	 * java.util.Date is mutable, and the getter and setter hand over the same instance. Changing a
	 * Date after setting it, or the one returned by getInstallmentStartDate, changes this object's
	 * start date.
	 */
	private Date installmentStartDate;
	private String installmentType;
	private BigDecimal installmentValue;
	private BigDecimal installmentsMultiplesOf;
	private BigDecimal lastInstallmentValue;
	private DTOTimePeriod maintenancePeriod;
	private String multiplesRoundingMode;
	/**
	 * Integer, not int: null means unset, and unboxing it, for example as a loop bound, throws
	 * NullPointerException.
	 */
	private Integer numberofInstallments;
	private String remainingProcessingPolicy;
	private Boolean valueIsTotalNotPerInstallment;

	public Boolean getDistributeRemaining() {
		return distributeRemaining;
	}

	public BigDecimal getFirstInstallmentValue() {
		return firstInstallmentValue;
	}

	public BigDecimal getInstallmentPercentage() {
		return installmentPercentage;
	}

	public String getInstallmentPeriod() {
		return installmentPeriod;
	}

	public Date getInstallmentStartDate() {
		return installmentStartDate;
	}

	public String getInstallmentType() {
		return installmentType;
	}

	public BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public BigDecimal getInstallmentsMultiplesOf() {
		return installmentsMultiplesOf;
	}

	public BigDecimal getLastInstallmentValue() {
		return lastInstallmentValue;
	}

	public DTOTimePeriod getMaintenancePeriod() {
		return maintenancePeriod;
	}

	public String getMultiplesRoundingMode() {
		return multiplesRoundingMode;
	}

	public Integer getNumberofInstallments() {
		return numberofInstallments;
	}

	public String getRemainingProcessingPolicy() {
		return remainingProcessingPolicy;
	}

	public Boolean getValueIsTotalNotPerInstallment() {
		return valueIsTotalNotPerInstallment;
	}

	public void setDistributeRemaining(Boolean distributeRemaining) {
		this.distributeRemaining = distributeRemaining;
	}

	public void setFirstInstallmentValue(BigDecimal firstInstallmentValue) {
		this.firstInstallmentValue = firstInstallmentValue;
	}

	public void setInstallmentPercentage(BigDecimal installmentPercentage) {
		this.installmentPercentage = installmentPercentage;
	}

	public void setInstallmentPeriod(String installmentPeriod) {
		this.installmentPeriod = installmentPeriod;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so the caller and this DTO share one
	 * mutable object.
	 */
	public void setInstallmentStartDate(Date installmentStartDate) {
		this.installmentStartDate = installmentStartDate;
	}

	public void setInstallmentType(String installmentType) {
		this.installmentType = installmentType;
	}

	public void setInstallmentValue(BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}

	public void setInstallmentsMultiplesOf(BigDecimal installmentsMultiplesOf) {
		this.installmentsMultiplesOf = installmentsMultiplesOf;
	}

	public void setLastInstallmentValue(BigDecimal lastInstallmentValue) {
		this.lastInstallmentValue = lastInstallmentValue;
	}

	public void setMaintenancePeriod(DTOTimePeriod maintenancePeriod) {
		this.maintenancePeriod = maintenancePeriod;
	}

	public void setMultiplesRoundingMode(String multiplesRoundingMode) {
		this.multiplesRoundingMode = multiplesRoundingMode;
	}

	/**
	 * Accepts any Integer, including null, zero or a negative count. Nothing here checks it
	 * against the amounts or the percentage.
	 */
	public void setNumberofInstallments(Integer numberofInstallments) {
		this.numberofInstallments = numberofInstallments;
	}

	public void setRemainingProcessingPolicy(String remainingProcessingPolicy) {
		this.remainingProcessingPolicy = remainingProcessingPolicy;
	}

	public void setValueIsTotalNotPerInstallment(Boolean valueIsTotalNotPerInstallment) {
		this.valueIsTotalNotPerInstallment = valueIsTotalNotPerInstallment;
	}

}
