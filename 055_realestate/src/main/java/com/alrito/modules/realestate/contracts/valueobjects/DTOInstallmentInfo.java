/*
 * Adds helpers to the generated installment settings: one fills nulls with defaults, one moves the
 * start date from a value date and period, and one tells whether any amount or count is set. It
 * also keeps a local id of the line that created it.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOInstallmentInfo extends GeneratedDTOInstallmentInfo implements Serializable {
	
	private String createdByLineId;
	
	/**
	 * Defaults every listed null field: ObjectChecker helpers for the amounts and start date,
	 * empty strings for period and policy, and zero for the count. installmentPercentage is left
	 * as is.
	 */
	public void updateNulls() {
		setFirstInstallmentValue(ObjectChecker.toZeroIfNull(getFirstInstallmentValue()));
		setLastInstallmentValue(ObjectChecker.toZeroIfNull(getLastInstallmentValue()));
		setInstallmentPeriod(getInstallmentPeriod() == null ? "" : getInstallmentPeriod());
		setInstallmentValue(ObjectChecker.toZeroIfNull(getInstallmentValue()));
		setNumberofInstallments(getNumberofInstallments() == null ? 0 : getNumberofInstallments());
		setRemainingProcessingPolicy(getRemainingProcessingPolicy() == null ? "" : getRemainingProcessingPolicy());
		setInstallmentStartDate(ObjectChecker.todayIfNull(getInstallmentStartDate()));
		setInstallmentsMultiplesOf(ObjectChecker.toZeroIfNull(getInstallmentsMultiplesOf()));
	}
	
	public void updateValuesForPaymentMethod(Date valueDate, DTOTimePeriod installmentStartPeriod) {
		// The start date changes only when the value date, the period and its unit are all
		// present; otherwise it is kept.
		if(ObjectChecker.isNotEmptyOrNull(valueDate) && ObjectChecker.isNotEmptyOrNull(installmentStartPeriod) && ObjectChecker.isNotEmptyOrNull(installmentStartPeriod.getUom())) {
			setInstallmentStartDate(DTORESalesDocPrice.calcDateFor(installmentStartPeriod, valueDate));
		}
	}
	
	/**
	 * Dates, period and policy strings do not count as data; only the five amounts and the number
	 * of installments do.
	 */
	public boolean containsData() {
		if(ObjectChecker.isAnyNotEmptyOrZero(getInstallmentValue(), getFirstInstallmentValue(),
						getLastInstallmentValue(), getInstallmentsMultiplesOf(), getInstallmentPercentage())) {
			return true;
		}
		
		if(ObjectChecker.isNotEmptyOrZero(getNumberofInstallments())) {
			return true;
		}
		
		return false;
	}

	public String fetchCreatedByLineId() {
		return createdByLineId;
	}

	public void setCreatedByLineId(String createdByLineId) {
		this.createdByLineId = createdByLineId;
	}
}
