/*
 * Describes a contracting condition master record as a JAXB-bound, serializable object on
 * MasterFileDTO. It groups numeric amounts and percentages, Boolean switches, debit and credit
 * side settings, references to a phase and two tax accounts, custom equation lines with a source
 * string, and several string-typed kind fields. All values are only held: no getter or setter
 * validates, converts or links one field to another, so any rule among them lives in the code that
 * reads this object. JAXB maps it through getter and setter pairs under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.contracting.contracts.details.DTOContractingConditionCustomEquationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingCondition extends MasterFileDTO implements Serializable {

	/**
	 * Amounts and percentages are BigDecimal values kept at whatever scale the caller supplies. No
	 * rounding happens here, and each is null until set, so arithmetic on them needs a null check.
	 */
	private BigDecimal finishedPercent;
	private BigDecimal maxValue;
	private BigDecimal taxPercent;
	private BigDecimal value;
	/**
	 * These eight switches are Boolean wrappers that start null, so a null must be handled before
	 * unboxing. Nothing here makes one switch exclude another, such as the two doNotUseWith flags.
	 */
	private Boolean calculatedAfterPrevConds;
	private Boolean canUpdateCondValue;
	private Boolean conditionValueCanExceedContractPlannedValue;
	private Boolean doNotAffectRemaining;
	private Boolean doNotCollectInExConditions;
	private Boolean doNotUseWithContractorContract;
	private Boolean doNotUseWithProjectContract;
	private Boolean taxable;
	/**
	 * Debit and credit are separate DTOACCSideConfig values; setting one leaves the other
	 * untouched.
	 */
	private DTOACCSideConfig credit;
	private DTOACCSideConfig debit;
	private EntityReferenceData phase;
	/**
	 * The tax account references are stored independently of taxable and taxPercent, so clearing
	 * taxable does not clear them.
	 */
	private EntityReferenceData taxCredit;
	private EntityReferenceData taxDebit;
	/**
	 * Starts empty and is handed out by reference. customEquationLinesSource is a separate string,
	 * and setting either one neither rebuilds nor clears the other.
	 */
	private List<DTOContractingConditionCustomEquationLine> customEquationLines = new ArrayList<DTOContractingConditionCustomEquationLine>();
	private String customEquationLinesSource;
	/**
	 * effectType, maxValueType, type and valueType are free strings with no check here against a
	 * fixed set, so any value, including null, is accepted.
	 */
	private String effectType;
	private String maxValueType;
	/**
	 * Held verbatim; this class neither parses nor runs it.
	 */
	private String query;
	private String textConditionExplanation;
	private String type;
	private String valueType;

	public GeneratedDTOContractingCondition() {
	}

	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}

	public BigDecimal getMaxValue() {
		return maxValue;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public BigDecimal getValue() {
		return value;
	}

	public Boolean getCalculatedAfterPrevConds() {
		return calculatedAfterPrevConds;
	}

	public Boolean getCanUpdateCondValue() {
		return canUpdateCondValue;
	}

	public Boolean getConditionValueCanExceedContractPlannedValue() {
		return conditionValueCanExceedContractPlannedValue;
	}

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public Boolean getDoNotCollectInExConditions() {
		return doNotCollectInExConditions;
	}

	public Boolean getDoNotUseWithContractorContract() {
		return doNotUseWithContractorContract;
	}

	public Boolean getDoNotUseWithProjectContract() {
		return doNotUseWithProjectContract;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOACCSideConfig getCredit() {
		return credit;
	}

	public DTOACCSideConfig getDebit() {
		return debit;
	}

	public EntityReferenceData getPhase() {
		return phase;
	}

	public EntityReferenceData getTaxCredit() {
		return taxCredit;
	}

	public EntityReferenceData getTaxDebit() {
		return taxDebit;
	}

	public List<DTOContractingConditionCustomEquationLine> getCustomEquationLines() {
		return customEquationLines;
	}

	public String getCustomEquationLinesSource() {
		return customEquationLinesSource;
	}

	public String getEffectType() {
		return effectType;
	}

	public String getMaxValueType() {
		return maxValueType;
	}

	public String getQuery() {
		return query;
	}

	public String getTextConditionExplanation() {
		return textConditionExplanation;
	}

	public String getType() {
		return type;
	}

	public String getValueType() {
		return valueType;
	}

	public void setCalculatedAfterPrevConds(Boolean calculatedAfterPrevConds) {
		this.calculatedAfterPrevConds = calculatedAfterPrevConds;
	}

	public void setCanUpdateCondValue(Boolean canUpdateCondValue) {
		this.canUpdateCondValue = canUpdateCondValue;
	}

	public void setConditionValueCanExceedContractPlannedValue(Boolean conditionValueCanExceedContractPlannedValue) {
		this.conditionValueCanExceedContractPlannedValue = conditionValueCanExceedContractPlannedValue;
	}

	public void setCredit(DTOACCSideConfig credit) {
		this.credit = credit;
	}

	/**
	 * Keeps the passed list itself, so passing null makes getCustomEquationLines return null
	 * rather than an empty list.
	 */
	public void setCustomEquationLines(List<DTOContractingConditionCustomEquationLine> customEquationLines) {
		this.customEquationLines = customEquationLines;
	}

	public void setCustomEquationLinesSource(String customEquationLinesSource) {
		this.customEquationLinesSource = customEquationLinesSource;
	}

	public void setDebit(DTOACCSideConfig debit) {
		this.debit = debit;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public void setDoNotCollectInExConditions(Boolean doNotCollectInExConditions) {
		this.doNotCollectInExConditions = doNotCollectInExConditions;
	}

	public void setDoNotUseWithContractorContract(Boolean doNotUseWithContractorContract) {
		this.doNotUseWithContractorContract = doNotUseWithContractorContract;
	}

	public void setDoNotUseWithProjectContract(Boolean doNotUseWithProjectContract) {
		this.doNotUseWithProjectContract = doNotUseWithProjectContract;
	}

	public void setEffectType(String effectType) {
		this.effectType = effectType;
	}

	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}

	/**
	 * Stored without being compared to value or to maxValueType.
	 */
	public void setMaxValue(BigDecimal maxValue) {
		this.maxValue = maxValue;
	}

	public void setMaxValueType(String maxValueType) {
		this.maxValueType = maxValueType;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setTaxCredit(EntityReferenceData taxCredit) {
		this.taxCredit = taxCredit;
	}

	public void setTaxDebit(EntityReferenceData taxDebit) {
		this.taxDebit = taxDebit;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	/**
	 * Does not touch taxPercent, taxDebit or taxCredit.
	 */
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setTextConditionExplanation(String textConditionExplanation) {
		this.textConditionExplanation = textConditionExplanation;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}
}
