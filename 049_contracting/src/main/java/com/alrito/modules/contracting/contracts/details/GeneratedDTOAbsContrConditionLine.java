/*
 * Holds one contract condition line as a JAXB-bindable data object extending
 * DTOAbsTermConditionLine. It adds addition and deduction amounts in planned, applied and
 * after-tax forms, a tax percent and value, an estimated total, two flags, a phase reference and
 * two strings. Each of these is stored behind a plain getter/setter pair, and no method derives
 * one amount from another. Any tax or total figure is therefore only what a caller last set.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsContrConditionLine extends DTOAbsTermConditionLine implements Serializable {

	/**
	 * The addition and deduction amounts are independent nullable fields. For example, setting
	 * additionPlannedValue to 100 and taxPercent to 15 leaves additionValueAfterTax and taxValue
	 * null until they are set explicitly.
	 */
	private BigDecimal addedValue;
	private BigDecimal additionPlannedValue;
	private BigDecimal additionValueAfterTax;
	private BigDecimal deductedValue;
	private BigDecimal deductionPlannedValue;
	private BigDecimal deductionValueAfterTax;
	private BigDecimal estimatedConditionTotal;
	private BigDecimal otherValue;
	private BigDecimal taxPercent;
	private BigDecimal taxValue;
	/**
	 * Both flags are boxed Booleans that start as null, so the getters can return null as well as
	 * true or false.
	 */
	private Boolean calculatedAfterPrevConds;
	private Boolean selected;
	private EntityReferenceData phase;
	private String relationWithDocs;
	private String termCode;

	public GeneratedDTOAbsContrConditionLine() {
	};

	public BigDecimal getAddedValue() {
		return this.addedValue;
	}

	public BigDecimal getAdditionPlannedValue() {
		return this.additionPlannedValue;
	}

	public BigDecimal getAdditionValueAfterTax() {
		return this.additionValueAfterTax;
	}

	public BigDecimal getDeductedValue() {
		return this.deductedValue;
	}

	public BigDecimal getDeductionPlannedValue() {
		return this.deductionPlannedValue;
	}

	public BigDecimal getDeductionValueAfterTax() {
		return this.deductionValueAfterTax;
	}

	public BigDecimal getEstimatedConditionTotal() {
		return this.estimatedConditionTotal;
	}

	public BigDecimal getOtherValue() {
		return this.otherValue;
	}

	public BigDecimal getTaxPercent() {
		return this.taxPercent;
	}

	public BigDecimal getTaxValue() {
		return this.taxValue;
	}

	public Boolean getCalculatedAfterPrevConds() {
		return this.calculatedAfterPrevConds;
	}

	/**
	 * Returns null for a line never marked, and unboxing that into boolean throws
	 * NullPointerException.
	 */
	public Boolean getSelected() {
		return this.selected;
	}

	public EntityReferenceData getPhase() {
		return this.phase;
	}

	public String getRelationWithDocs() {
		return this.relationWithDocs;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public void setAddedValue(BigDecimal addedValue) {
		this.addedValue = addedValue;
	}

	public void setAdditionPlannedValue(BigDecimal additionPlannedValue) {
		this.additionPlannedValue = additionPlannedValue;
	}

	public void setAdditionValueAfterTax(BigDecimal additionValueAfterTax) {
		this.additionValueAfterTax = additionValueAfterTax;
	}

	public void setCalculatedAfterPrevConds(Boolean calculatedAfterPrevConds) {
		this.calculatedAfterPrevConds = calculatedAfterPrevConds;
	}

	public void setDeductedValue(BigDecimal deductedValue) {
		this.deductedValue = deductedValue;
	}

	public void setDeductionPlannedValue(BigDecimal deductionPlannedValue) {
		this.deductionPlannedValue = deductionPlannedValue;
	}

	public void setDeductionValueAfterTax(BigDecimal deductionValueAfterTax) {
		this.deductionValueAfterTax = deductionValueAfterTax;
	}

	public void setEstimatedConditionTotal(BigDecimal estimatedConditionTotal) {
		this.estimatedConditionTotal = estimatedConditionTotal;
	}

	public void setOtherValue(BigDecimal otherValue) {
		this.otherValue = otherValue;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

	public void setRelationWithDocs(String relationWithDocs) {
		this.relationWithDocs = relationWithDocs;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	/**
	 * The value is kept exactly as passed; nothing here converts between forms such as 15 and 0.15
	 * or checks its range.
	 */
	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public void setTaxValue(BigDecimal taxValue) {
		this.taxValue = taxValue;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

}
