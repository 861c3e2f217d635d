/*
 * Carries one investor's stake in an investment fund as data: two amounts, two dates, three entity
 * references and one flag, each set and read through plain accessors. It extends the local entity
 * DTO, so any shared entity fields come from that parent. Values pass through unchanged, so the
 * order of the dates and the ranges of the amounts are not enforced here.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREInvestmentFundInvestor extends DTOLocalEntity implements
		java.io.Serializable {

	/**
	 * BigDecimal keeps the amount exact in decimal and avoids binary floating-point rounding, and
	 * null means the value has not been set.
	 */
	private java.math.BigDecimal currentInvestment;
	private java.math.BigDecimal mainInvestorCommissionPercentage;
	/**
	 * java.util.Date is mutable, and the accessors hand over the same instance. Changing a date
	 * object after passing it in therefore also changes what this object holds.
	 */
	private java.util.Date fullExitDate;
	private java.util.Date joinDate;
	/**
	 * Related entities are kept as EntityReferenceData rather than as their full DTOs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData investmentFund;
	private com.alrito.common.flatobjects.EntityReferenceData investor;
	private com.alrito.common.flatobjects.EntityReferenceData mainInvestor;
	private Boolean doNotDeductManagementPercentage;

	public GeneratedDTOREInvestmentFundInvestor() {
		super();
	}

	public java.math.BigDecimal getCurrentInvestment() {
		return this.currentInvestment;
	}

	public java.math.BigDecimal getMainInvestorCommissionPercentage() {
		return this.mainInvestorCommissionPercentage;
	}

	public java.util.Date getFullExitDate() {
		return this.fullExitDate;
	}

	public java.util.Date getJoinDate() {
		return this.joinDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestmentFund() {
		return this.investmentFund;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvestor() {
		return this.investor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMainInvestor() {
		return this.mainInvestor;
	}

	public void setCurrentInvestment(java.math.BigDecimal currentInvestment) {
		this.currentInvestment = currentInvestment;
	}

	public void setMainInvestorCommissionPercentage(
			java.math.BigDecimal mainInvestorCommissionPercentage) {
		this.mainInvestorCommissionPercentage = mainInvestorCommissionPercentage;
	}

	public void setFullExitDate(java.util.Date fullExitDate) {
		this.fullExitDate = fullExitDate;
	}

	public void setJoinDate(java.util.Date joinDate) {
		this.joinDate = joinDate;
	}

	public void setInvestmentFund(
			com.alrito.common.flatobjects.EntityReferenceData investmentFund) {
		this.investmentFund = investmentFund;
	}

	public void setInvestor(com.alrito.common.flatobjects.EntityReferenceData investor) {
		this.investor = investor;
	}

	public void setMainInvestor(com.alrito.common.flatobjects.EntityReferenceData mainInvestor) {
		this.mainInvestor = mainInvestor;
	}

	public Boolean getDoNotDeductManagementPercentage() {
		return this.doNotDeductManagementPercentage;
	}

	public void setDoNotDeductManagementPercentage(Boolean doNotDeductManagementPercentage) {
		this.doNotDeductManagementPercentage = doNotDeductManagementPercentage;
	}

}
