/*
 * Abstract detail line on DTODetailLineWithAdditional that holds one labor cost row: job, job
 * dependency and nationality references, fixed and variable salary, a code and a DTOMCLaborCost
 * value. JAXB binds every field through its getter and setter pair under PROPERTY access.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCLaborCost;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTenderLaborCostLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Each field starts null, and each setter assigns its argument without checks or defaults.
	 */
	private EntityReferenceData contractualJob;
	private EntityReferenceData contractualJobDep;
	private EntityReferenceData nationality;
	/**
	 * BigDecimal amounts; because equals also compares scale, 2000 and 2000.00 differ under equals
	 * but not under compareTo.
	 */
	private BigDecimal fixedSalary;
	private BigDecimal variableSalary;
	private String code;
	/**
	 * A nested value object stored as given, so changes made through the same object later also
	 * show here.
	 */
	private DTOMCLaborCost laborCost;

	public GeneratedDTOMCTenderLaborCostLine() {
	}

	public EntityReferenceData getContractualJob() {
		return contractualJob;
	}

	public void setContractualJob(EntityReferenceData contractualJob) {
		this.contractualJob = contractualJob;
	}

	public EntityReferenceData getContractualJobDep() {
		return contractualJobDep;
	}

	public void setContractualJobDep(EntityReferenceData contractualJobDep) {
		this.contractualJobDep = contractualJobDep;
	}

	public EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public BigDecimal getFixedSalary() {
		return fixedSalary;
	}

	public void setFixedSalary(BigDecimal fixedSalary) {
		this.fixedSalary = fixedSalary;
	}

	public BigDecimal getVariableSalary() {
		return variableSalary;
	}

	public void setVariableSalary(BigDecimal variableSalary) {
		this.variableSalary = variableSalary;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DTOMCLaborCost getLaborCost() {
		return laborCost;
	}

	public void setLaborCost(DTOMCLaborCost laborCost) {
		this.laborCost = laborCost;
	}

}
