/*
 * Carries twelve bean properties of mixed types: four amounts, a flag, two dates, three
 * EntityReferenceData links, a month count and a status string. JAXB binds them through their
 * getter and setter pairs. Nothing is derived: financingAmount, financingPercent and
 * monthlyInstallmentAmount are stored separately, and no code here keeps them consistent with each
 * other or with bankPrice, so callers must set each one. Every field starts null, and the class is
 * abstract, so instances come from a subclass.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIQuotationBankFollowUp implements Serializable{

	private BigDecimal bankPrice;
	private BigDecimal financingAmount;
	/**
	 * Stored exactly as given; the scale or range of this percentage is not fixed or checked here.
	 */
	private BigDecimal financingPercent;
	private BigDecimal monthlyInstallmentAmount;
	private Boolean bankResponseReceived;
	private Date bankApprovalDate;
	private Date bankReplyDate;
	private EntityReferenceData bank;
	private EntityReferenceData bankEmployee;
	private EntityReferenceData car;
	/**
	 * Integer, not int, so null means unset, and unboxing an unset value throws
	 * NullPointerException.
	 */
	private Integer installmentMonths;
	/**
	 * The field, getter and setter all use the name banStatus, so JAXB binds the property under
	 * that name; renaming only one accessor breaks the pair.
	 */
	private String banStatus;

	public BigDecimal getBankPrice() {
		return bankPrice;
	}

	public BigDecimal getFinancingAmount() {
		return financingAmount;
	}

	public BigDecimal getFinancingPercent() {
		return financingPercent;
	}

	public BigDecimal getMonthlyInstallmentAmount() {
		return monthlyInstallmentAmount;
	}

	public Boolean getBankResponseReceived() {
		return bankResponseReceived;
	}

	public Date getBankApprovalDate() {
		return bankApprovalDate;
	}

	public Date getBankReplyDate() {
		return bankReplyDate;
	}

	public EntityReferenceData getBank() {
		return bank;
	}

	public EntityReferenceData getBankEmployee() {
		return bankEmployee;
	}

	public EntityReferenceData getCar() {
		return car;
	}

	public Integer getInstallmentMonths() {
		return installmentMonths;
	}

	public String getBanStatus() {
		return banStatus;
	}

	public void setBanStatus(String banStatus) {
		this.banStatus = banStatus;
	}

	public void setBank(EntityReferenceData bank) {
		this.bank = bank;
	}

	public void setBankApprovalDate(Date bankApprovalDate) {
		this.bankApprovalDate = bankApprovalDate;
	}

	public void setBankEmployee(EntityReferenceData bankEmployee) {
		this.bankEmployee = bankEmployee;
	}

	public void setBankPrice(BigDecimal bankPrice) {
		this.bankPrice = bankPrice;
	}

	public void setBankReplyDate(Date bankReplyDate) {
		this.bankReplyDate = bankReplyDate;
	}

	public void setBankResponseReceived(Boolean bankResponseReceived) {
		this.bankResponseReceived = bankResponseReceived;
	}

	public void setCar(EntityReferenceData car) {
		this.car = car;
	}

	public void setFinancingAmount(BigDecimal financingAmount) {
		this.financingAmount = financingAmount;
	}

	public void setFinancingPercent(BigDecimal financingPercent) {
		this.financingPercent = financingPercent;
	}

	public void setInstallmentMonths(Integer installmentMonths) {
		this.installmentMonths = installmentMonths;
	}

	public void setMonthlyInstallmentAmount(BigDecimal monthlyInstallmentAmount) {
		this.monthlyInstallmentAmount = monthlyInstallmentAmount;
	}

}
