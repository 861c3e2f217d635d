/*
 * Carries the settings of one installment program as a JAXB-bound, serializable record extending
 * MasterFileDTO: amounts and percentages as BigDecimal, two yes/no flags, a validity date range,
 * references to other entities and free-text terms. JAXB reaches each field only through its
 * getter and setter, which it pairs by name because the access type is PROPERTY. No method
 * computes, validates or links values, and every setter stores its argument as given, including
 * null.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInstallmentProgram extends MasterFileDTO implements Serializable {

	/**
	 * Each amount has a matching percent field (admin fees, company, manager and salesman
	 * commissions), but nothing here derives one from the other: with carPrice 100000 and
	 * adminFeesPercent 2, adminFees stays whatever was last set, or null.
	 */
	private BigDecimal adminFees;
	private BigDecimal adminFeesPercent;
	private BigDecimal carPrice;
	private BigDecimal companyCommission;
	private BigDecimal companyCommissionPercent;
	/**
	 * With PROPERTY access the XML element name comes from the accessor pair, so this field
	 * appears as financingPrecent, and renaming the getter and setter changes the element name in
	 * marshalled XML.
	 */
	private BigDecimal financingPrecent;
	private BigDecimal managerCommission;
	private BigDecimal managerCommissionPercent;
	/**
	 * Minimum and maximum bounds are separate fields with no ordering check, so
	 * minInstallmentYears 5 with maxInstallmentYears 3 is accepted, and years are BigDecimal, so
	 * they may hold fractions such as 2.5.
	 */
	private BigDecimal maxDownPaymentPercent;
	private BigDecimal maxInstallmentYears;
	private BigDecimal minDownPaymentPercent;
	private BigDecimal minInstallmentYears;
	/**
	 * The n, ref and description fields numbered 6 to 10 are plain slots, and nothing in this
	 * class ties a number to the reference or description with the same suffix.
	 */
	private BigDecimal n10;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal salesmanCommission;
	private BigDecimal salesmanCommissionPercent;
	/**
	 * Boxed Boolean, so an unset flag is null rather than false, and unboxing it in a condition
	 * without a null check throws NullPointerException.
	 */
	private Boolean installmentIncludesInsurance;
	private Boolean insurancePolicyRequired;
	/**
	 * java.util.Date is mutable and is stored and returned by reference, and validFromDate is not
	 * checked to precede validToDate.
	 */
	private Date validFromDate;
	private Date validToDate;
	/**
	 * References to other records are kept as EntityReferenceData objects rather than plain
	 * identifiers.
	 */
	private EntityReferenceData bank;
	private EntityReferenceData company;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	/**
	 * Condition and beneficiary texts are single strings with no length or format check in this
	 * class.
	 */
	private String customerAcceptanceConditions;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String generalConditions;
	private String insuranceBeneficiary;
	private String programSource;
	/**
	 * programType and status are free strings, and no allowed values are enforced here.
	 */
	private String programType;
	private String status;

	/**
	 * BigDecimal is immutable, so returning the stored instance lets no caller alter this record;
	 * compare these values with compareTo, since equals treats 2.0 and 2.00 as different.
	 */
	public BigDecimal getAdminFees() {
		return adminFees;
	}

	public BigDecimal getAdminFeesPercent() {
		return adminFeesPercent;
	}

	public BigDecimal getCarPrice() {
		return carPrice;
	}

	public BigDecimal getCompanyCommission() {
		return companyCommission;
	}

	public BigDecimal getCompanyCommissionPercent() {
		return companyCommissionPercent;
	}

	public BigDecimal getFinancingPrecent() {
		return financingPrecent;
	}

	public BigDecimal getManagerCommission() {
		return managerCommission;
	}

	public BigDecimal getManagerCommissionPercent() {
		return managerCommissionPercent;
	}

	public BigDecimal getMaxDownPaymentPercent() {
		return maxDownPaymentPercent;
	}

	public BigDecimal getMaxInstallmentYears() {
		return maxInstallmentYears;
	}

	public BigDecimal getMinDownPaymentPercent() {
		return minDownPaymentPercent;
	}

	public BigDecimal getMinInstallmentYears() {
		return minInstallmentYears;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public BigDecimal getSalesmanCommission() {
		return salesmanCommission;
	}

	public BigDecimal getSalesmanCommissionPercent() {
		return salesmanCommissionPercent;
	}

	public Boolean getInstallmentIncludesInsurance() {
		return installmentIncludesInsurance;
	}

	public Boolean getInsurancePolicyRequired() {
		return insurancePolicyRequired;
	}

	/**
	 * Returns the stored Date itself, so a caller that calls setTime on the result changes this
	 * record's validity start.
	 */
	public Date getValidFromDate() {
		return validFromDate;
	}

	public Date getValidToDate() {
		return validToDate;
	}

	public EntityReferenceData getBank() {
		return bank;
	}

	public EntityReferenceData getCompany() {
		return company;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public String getCustomerAcceptanceConditions() {
		return customerAcceptanceConditions;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getGeneralConditions() {
		return generalConditions;
	}

	public String getInsuranceBeneficiary() {
		return insuranceBeneficiary;
	}

	public String getProgramSource() {
		return programSource;
	}

	public String getProgramType() {
		return programType;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Setters are ordered differently from getters, and JAXB matches each pair by property name,
	 * so their order in the file has no effect.
	 */
	public void setAdminFees(BigDecimal adminFees) {
		this.adminFees = adminFees;
	}

	public void setAdminFeesPercent(BigDecimal adminFeesPercent) {
		this.adminFeesPercent = adminFeesPercent;
	}

	public void setBank(EntityReferenceData bank) {
		this.bank = bank;
	}

	public void setCarPrice(BigDecimal carPrice) {
		this.carPrice = carPrice;
	}

	public void setCompany(EntityReferenceData company) {
		this.company = company;
	}

	public void setCompanyCommission(BigDecimal companyCommission) {
		this.companyCommission = companyCommission;
	}

	public void setCompanyCommissionPercent(BigDecimal companyCommissionPercent) {
		this.companyCommissionPercent = companyCommissionPercent;
	}

	public void setCustomerAcceptanceConditions(String customerAcceptanceConditions) {
		this.customerAcceptanceConditions = customerAcceptanceConditions;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	/**
	 * Keep this name identical to getFinancingPrecent so both accessors still form one property.
	 */
	public void setFinancingPrecent(BigDecimal financingPrecent) {
		this.financingPrecent = financingPrecent;
	}

	public void setGeneralConditions(String generalConditions) {
		this.generalConditions = generalConditions;
	}

	public void setInstallmentIncludesInsurance(Boolean installmentIncludesInsurance) {
		this.installmentIncludesInsurance = installmentIncludesInsurance;
	}

	public void setInsuranceBeneficiary(String insuranceBeneficiary) {
		this.insuranceBeneficiary = insuranceBeneficiary;
	}

	public void setInsurancePolicyRequired(Boolean insurancePolicyRequired) {
		this.insurancePolicyRequired = insurancePolicyRequired;
	}

	public void setManagerCommission(BigDecimal managerCommission) {
		this.managerCommission = managerCommission;
	}

	public void setManagerCommissionPercent(BigDecimal managerCommissionPercent) {
		this.managerCommissionPercent = managerCommissionPercent;
	}

	public void setMaxDownPaymentPercent(BigDecimal maxDownPaymentPercent) {
		this.maxDownPaymentPercent = maxDownPaymentPercent;
	}

	public void setMaxInstallmentYears(BigDecimal maxInstallmentYears) {
		this.maxInstallmentYears = maxInstallmentYears;
	}

	public void setMinDownPaymentPercent(BigDecimal minDownPaymentPercent) {
		this.minDownPaymentPercent = minDownPaymentPercent;
	}

	public void setMinInstallmentYears(BigDecimal minInstallmentYears) {
		this.minInstallmentYears = minInstallmentYears;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setProgramSource(String programSource) {
		this.programSource = programSource;
	}

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setSalesmanCommission(BigDecimal salesmanCommission) {
		this.salesmanCommission = salesmanCommission;
	}

	public void setSalesmanCommissionPercent(BigDecimal salesmanCommissionPercent) {
		this.salesmanCommissionPercent = salesmanCommissionPercent;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Keeps the caller's Date instance, so later changes the caller makes to that object also move
	 * this record's start date.
	 */
	public void setValidFromDate(Date validFromDate) {
		this.validFromDate = validFromDate;
	}

	public void setValidToDate(Date validToDate) {
		this.validToDate = validToDate;
	}

}
