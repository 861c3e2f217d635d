/*
 * Carries one insurance record as a plain serializable bean: value, policy document, start and
 * expiry dates, insurer reference, installment count, policy number and type. JAXB binds each
 * getter and setter pair as a property, and no method computes, defaults or checks anything.
 */
package com.alrito.modules.education.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDInsuranceInfo implements java.io.Serializable {

	/**
	 * A BigDecimal, so an amount such as 1250.50 keeps its exact scale; like every field here, it
	 * starts as null.
	 */
	private BigDecimal insuranceValue;

	private DTOLargeData insuranceDoc;

	/**
	 * Both Date fields hold mutable objects that are stored and returned by reference, so changing
	 * a Date after passing it in also changes this DTO; nothing requires the start date to come
	 * before insurPolicyExpiry.
	 */
	private Date insurPolicyExpiry;

	private Date insuranceStartDate;

	private EntityReferenceData insuranceCompany;

	/**
	 * An Integer, so an unset count is null and unboxing it to int throws NullPointerException;
	 * the setter accepts zero and negative counts as given.
	 */
	private Integer insuranceInstallCount;

	/**
	 * The policy number and type are free strings; any text, including an empty string or null, is
	 * stored as given.
	 */
	private String insurancePolicyNum;

	private String insuranceType;

	public BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public DTOLargeData getInsuranceDoc() {
		return insuranceDoc;
	}

	public Date getInsurPolicyExpiry() {
		return insurPolicyExpiry;
	}

	public Date getInsuranceStartDate() {
		return insuranceStartDate;
	}

	public EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public Integer getInsuranceInstallCount() {
		return insuranceInstallCount;
	}

	public String getInsurancePolicyNum() {
		return insurancePolicyNum;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public void setInsurPolicyExpiry(Date aInsurPolicyExpiry) {
		this.insurPolicyExpiry = aInsurPolicyExpiry;
	}

	public void setInsuranceCompany(EntityReferenceData aInsuranceCompany) {
		this.insuranceCompany = aInsuranceCompany;
	}

	public void setInsuranceDoc(DTOLargeData aInsuranceDoc) {
		this.insuranceDoc = aInsuranceDoc;
	}

	public void setInsuranceInstallCount(Integer aInsuranceInstallCount) {
		this.insuranceInstallCount = aInsuranceInstallCount;
	}

	public void setInsurancePolicyNum(String aInsurancePolicyNum) {
		this.insurancePolicyNum = aInsurancePolicyNum;
	}

	public void setInsuranceStartDate(Date aInsuranceStartDate) {
		this.insuranceStartDate = aInsuranceStartDate;
	}

	public void setInsuranceType(String aInsuranceType) {
		this.insuranceType = aInsuranceType;
	}

	public void setInsuranceValue(BigDecimal aInsuranceValue) {
		this.insuranceValue = aInsuranceValue;
	}

}
