/*
 * Holds insurance details: the company reference, policy number, type, start date and installment
 * count, and an insurance value alongside a car insurance value. It is a plain serializable JAXB
 * carrier with no logic.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInsuranceInfo implements Serializable {

	/**
	 * Spelled java.math.BigDecimal in full, yet it is the same type as insuranceValue, which uses
	 * the import.
	 */
	private java.math.BigDecimal carInsuranceValue;
	private EntityReferenceData insuranceCompany;
	/**
	 * A boxed Integer, so an unknown count is null rather than zero, and unboxing it without a
	 * check throws NullPointerException.
	 */
	private Integer insuranceInstallCount;
	private String insurancePolicyNum;
	/**
	 * The setter keeps the caller's Date object, so later changes to that object show through
	 * here.
	 */
	private Date insuranceStartDate;
	/**
	 * The type is a free String; no allowed values are checked here.
	 */
	private String insuranceType;
	private BigDecimal insuranceValue;

	public java.math.BigDecimal getCarInsuranceValue() {
		return carInsuranceValue;
	}

	public void setCarInsuranceValue(java.math.BigDecimal carInsuranceValue) {
		this.carInsuranceValue = carInsuranceValue;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public Integer getInsuranceInstallCount() {
		return insuranceInstallCount;
	}

	public void setInsuranceInstallCount(Integer insuranceInstallCount) {
		this.insuranceInstallCount = insuranceInstallCount;
	}

	public String getInsurancePolicyNum() {
		return insurancePolicyNum;
	}

	public void setInsurancePolicyNum(String insurancePolicyNum) {
		this.insurancePolicyNum = insurancePolicyNum;
	}

	public Date getInsuranceStartDate() {
		return insuranceStartDate;
	}

	public void setInsuranceStartDate(Date insuranceStartDate) {
		this.insuranceStartDate = insuranceStartDate;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}

	public BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public void setInsuranceValue(BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}
}
