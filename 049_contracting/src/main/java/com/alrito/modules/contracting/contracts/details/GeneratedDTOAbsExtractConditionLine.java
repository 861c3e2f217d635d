/*
 * Abstract condition-line DTO that extends DTODetailLineWithAdditional. It adds amounts for a
 * contracting condition: values before and after tax, tax percent and tax value, and addition,
 * deduction, other, previous and total values. It also holds references to the condition, its
 * document, a phase and a letter of guarantee, plus five generic reference slots and five generic
 * text slots. Each accessor only reads or writes its own field, so no amount is calculated from
 * the others here. JAXB property access binds the public getter and setter pairs as the line's XML
 * properties.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsExtractConditionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * None of these nine amounts is kept in step with the others. After setTaxPercent(14),
	 * taxValue, conditionValueAfterTax and totalValues are exactly what they were before, so
	 * whoever fills the line must compute and set each one.
	 */
	private BigDecimal additionValue;
	private BigDecimal conditionValueAfterTax;
	private BigDecimal conditionValueBeforeTax;
	private BigDecimal deductionValue;
	private BigDecimal otherValue;
	private BigDecimal previousValue;
	private BigDecimal taxPercent;
	private BigDecimal taxValue;
	private BigDecimal totalValues;
	/**
	 * Boxed Boolean with three states. A null left unset is not the same as false, and unboxing it
	 * to a primitive boolean throws a NullPointerException.
	 */
	private Boolean doNotAffectRemaining;
	private EntityReferenceData conditionDoc;
	private EntityReferenceData contractingCondition;
	private EntityReferenceData letterOfGuarantee;
	private EntityReferenceData phase;
	/**
	 * ref1 to ref5 have no fixed meaning in this class. Each has its own accessors, and setting
	 * one leaves the others untouched.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private String remarks;
	private String termCode;
	/**
	 * text1 to text5 behave the same way: five independent free-text slots, each null until set.
	 */
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private String textCondition;

	/**
	 * Concrete subclasses chain through this no-arg constructor. It assigns nothing, so every
	 * amount starts as null, not zero.
	 */
	public GeneratedDTOAbsExtractConditionLine() {
		super();
	}

	public BigDecimal getAdditionValue() {
		return additionValue;
	}

	public BigDecimal getConditionValueAfterTax() {
		return conditionValueAfterTax;
	}

	public BigDecimal getConditionValueBeforeTax() {
		return conditionValueBeforeTax;
	}

	public BigDecimal getDeductionValue() {
		return deductionValue;
	}

	public BigDecimal getOtherValue() {
		return otherValue;
	}


	/**
	 * Uses the get prefix because the type is the Boolean wrapper. JavaBeans introspection accepts
	 * is only for primitive boolean, so this name is what lets property access bind it.
	 */
	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}
	public EntityReferenceData getConditionDoc() {
		return conditionDoc;
	}

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public EntityReferenceData getLetterOfGuarantee() {
		return letterOfGuarantee;
	}

	public EntityReferenceData getPhase() {
		return phase;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public EntityReferenceData getRef4() {
		return ref4;
	}

	public EntityReferenceData getRef5() {
		return ref5;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTermCode() {
		return termCode;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}

	public String getTextCondition() {
		return textCondition;
	}

	public void setAdditionValue(BigDecimal additionValue) {
		this.additionValue = additionValue;
	}
	
	public void setConditionDoc(EntityReferenceData conditionDoc) {
		this.conditionDoc = conditionDoc;
	}

	public void setConditionValueAfterTax(BigDecimal conditionValueAfterTax) {
		this.conditionValueAfterTax = conditionValueAfterTax;
	}
	
	public void setConditionValueBeforeTax(BigDecimal conditionValueBeforeTax) {
		this.conditionValueBeforeTax = conditionValueBeforeTax;
	}
	
	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}
	
	public void setDeductionValue(BigDecimal deductionValue) {
		this.deductionValue = deductionValue;
	}
	
	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}
	
	public void setLetterOfGuarantee(EntityReferenceData letterOfGuarantee) {
		this.letterOfGuarantee = letterOfGuarantee;
	}
	
	public void setOtherValue(BigDecimal otherValue) {
		this.otherValue = otherValue;
	}
	
	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}
	

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	/**
	 * Stores the value exactly as passed, with its scale unchanged. No tax amount is recomputed
	 * from it.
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

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	public void setTextCondition(String textCondition) {
		this.textCondition = textCondition;
	}
	
	/**
	 * Like the other amounts, previousValue is not added into totalValues or any other field by
	 * this setter.
	 */
	public void setPreviousValue(BigDecimal previousValue) {
		this.previousValue = previousValue;
	}
	
	public void setTotalValues(BigDecimal totalValues) {
		this.totalValues = totalValues;
	}
	public BigDecimal getPreviousValue() {
		return previousValue;
	}
	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public BigDecimal getTaxValue() {
		return taxValue;
	}

	public BigDecimal getTotalValues() {
		return totalValues;
	}
	
	
}
