/*
 * Holds one labor line as a mutable bean: a code, three entity references, two count fields,
 * salary and monthly cost figures, totals before and after update, deletion flags and a deletion
 * timestamp. Every accessor only reads or writes its own field. No total is derived from counts or
 * salaries here, so whoever sets them must keep them consistent. Being abstract, it serves only as
 * a base for subclasses.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB bind each getter/setter pair instead of the fields, so every field
 * here needs both accessors to be written to or read from XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMCTenderLaborLine extends DTODetailLineWithAdditional implements Serializable {

	private String code;
	private EntityReferenceData contractualJob;
	private EntityReferenceData contractualJobDep;
	private EntityReferenceData nationality;
	/**
	 * Two counts are kept with different types, laborCount as BigDecimal and count as Integer.
	 * Nothing here ties one to the other, so setting one leaves the other unchanged.
	 */
	private BigDecimal laborCount;
	private BigDecimal costPerMonth;
	private BigDecimal annualSalary;
	private BigDecimal fixedSalary;
	private BigDecimal variableSalary;
	private BigDecimal monthlySingular;
	private BigDecimal totalMonthlySalary;
	private BigDecimal totalSalary;
	private BigDecimal totalAfterUpdate;
	private BigDecimal totalPerMonthAfterUpdate;
	/**
	 * The Boolean wrappers keep null (never set) apart from FALSE. Code that unboxes them must
	 * check for null first or it throws NullPointerException.
	 */
	private Boolean deleted;
	private Boolean recoverDeleted;
	/**
	 * manualCostPerMonth is a separate field beside costPerMonth. Which of the two applies to a
	 * line is not decided anywhere in this class.
	 */
	private BigDecimal manualCostPerMonth;
	private Integer count;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance through.
	 * Changing that Date object later therefore changes this line's value too.
	 */
	private Date deletionDateTime;

	public BigDecimal getAnnualSalary() {
		return annualSalary;
	}

	public BigDecimal getCostPerMonth() {
		return costPerMonth;
	}

	public BigDecimal getFixedSalary() {
		return fixedSalary;
	}

	public BigDecimal getLaborCount() {
		return laborCount;
	}

	public BigDecimal getManualCostPerMonth() {
		return manualCostPerMonth;
	}

	public BigDecimal getMonthlySingular() {
		return monthlySingular;
	}

	public BigDecimal getTotalAfterUpdate() {
		return totalAfterUpdate;
	}

	public BigDecimal getTotalMonthlySalary() {
		return totalMonthlySalary;
	}

	public BigDecimal getTotalPerMonthAfterUpdate() {
		return totalPerMonthAfterUpdate;
	}

	public BigDecimal getTotalSalary() {
		return totalSalary;
	}

	public BigDecimal getVariableSalary() {
		return variableSalary;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public Boolean getRecoverDeleted() {
		return recoverDeleted;
	}

	public Date getDeletionDateTime() {
		return deletionDateTime;
	}

	public EntityReferenceData getContractualJob() {
		return contractualJob;
	}

	public EntityReferenceData getContractualJobDep() {
		return contractualJobDep;
	}

	public EntityReferenceData getNationality() {
		return nationality;
	}

	public Integer getCount() {
		return count;
	}

	public String getCode() {
		return code;
	}

	public void setAnnualSalary(BigDecimal annualSalary) {
		this.annualSalary = annualSalary;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContractualJob(EntityReferenceData contractualJob) {
		this.contractualJob = contractualJob;
	}

	public void setContractualJobDep(EntityReferenceData contractualJobDep) {
		this.contractualJobDep = contractualJobDep;
	}

	public void setCostPerMonth(BigDecimal costPerMonth) {
		this.costPerMonth = costPerMonth;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public void setDeletionDateTime(Date deletionDateTime) {
		this.deletionDateTime = deletionDateTime;
	}

	public void setFixedSalary(BigDecimal fixedSalary) {
		this.fixedSalary = fixedSalary;
	}

	/**
	 * Values are stored unchecked. For example, setLaborCount(BigDecimal.ZERO) simply records
	 * zero, and null clears the count.
	 */
	public void setLaborCount(BigDecimal laborCount) {
		this.laborCount = laborCount;
	}

	public void setManualCostPerMonth(BigDecimal manualCostPerMonth) {
		this.manualCostPerMonth = manualCostPerMonth;
	}

	public void setMonthlySingular(BigDecimal monthlySingular) {
		this.monthlySingular = monthlySingular;
	}

	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public void setRecoverDeleted(Boolean recoverDeleted) {
		this.recoverDeleted = recoverDeleted;
	}

	public void setTotalAfterUpdate(BigDecimal totalAfterUpdate) {
		this.totalAfterUpdate = totalAfterUpdate;
	}

	public void setTotalMonthlySalary(BigDecimal totalMonthlySalary) {
		this.totalMonthlySalary = totalMonthlySalary;
	}

	public void setTotalPerMonthAfterUpdate(BigDecimal totalPerMonthAfterUpdate) {
		this.totalPerMonthAfterUpdate = totalPerMonthAfterUpdate;
	}

	public void setTotalSalary(BigDecimal totalSalary) {
		this.totalSalary = totalSalary;
	}

	public void setVariableSalary(BigDecimal variableSalary) {
		this.variableSalary = variableSalary;
	}

}
