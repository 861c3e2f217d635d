/*
 * Holds one budget line for a referenced branch and fiscal year, with estimated, consumed and
 * remaining amounts and free-text remarks. It is an abstract DTO that JAXB maps through its getter
 * and setter pairs, and every accessor just stores or returns a reference with no checks.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOHOMaintenanceBudgetLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData branch;
	private BigDecimal consumedValue;
	private BigDecimal estimatedValue;
	private EntityReferenceData fiscalYear;
	/**
	 * remainingValue is stored as given and never derived here from estimatedValue and
	 * consumedValue, so a line with 1000 estimated and 250 consumed keeps whatever remaining
	 * figure the caller set, or null if none was set.
	 */
	private BigDecimal remainingValue;
	private String remarks;

	public EntityReferenceData getBranch() {
		return branch;
	}

	public BigDecimal getConsumedValue() {
		return consumedValue;
	}

	public BigDecimal getEstimatedValue() {
		return estimatedValue;
	}

	public EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public void setConsumedValue(BigDecimal consumedValue) {
		this.consumedValue = consumedValue;
	}

	public void setEstimatedValue(BigDecimal estimatedValue) {
		this.estimatedValue = estimatedValue;
	}

	public void setFiscalYear(EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
