/*
 * Holds the data of one term-and-condition detail line on top of the base detail line: two
 * BigDecimal amounts, references to a contracting condition, a letter of guarantee and a source,
 * and text for status, remarks, condition text and value type. Each field has a plain getter and
 * setter with no checks, so every value starts as null and any value, null included, is stored as
 * given. With property access, JAXB binds each getter/setter pair and takes the XML name from the
 * getter, so renaming or dropping an accessor changes the XML form.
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
public abstract class GeneratedDTOAbsTermConditionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No bound is checked here, so a value such as 150 or -5 is kept exactly as set.
	 */
	private BigDecimal finishedPercent;
	private BigDecimal value;
	private EntityReferenceData contractingCondition;
	private EntityReferenceData letterOfGuarantee;
	private EntityReferenceData source;
	private String conditionStatus;
	private String remarks;
	private String textCondition;
	/**
	 * valueType is plain text, and nothing here links it to value or checks it against a fixed set
	 * of words.
	 */
	private String valueType;

	public BigDecimal getFinishedPercent() {
		return this.finishedPercent;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public EntityReferenceData getContractingCondition() {
		return this.contractingCondition;
	}

	public EntityReferenceData getLetterOfGuarantee() {
		return this.letterOfGuarantee;
	}

	public EntityReferenceData getSource() {
		return this.source;
	}

	public String getConditionStatus() {
		return this.conditionStatus;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getTextCondition() {
		return this.textCondition;
	}

	public String getValueType() {
		return this.valueType;
	}

	public void setConditionStatus(String conditionStatus) {
		this.conditionStatus = conditionStatus;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}

	public void setLetterOfGuarantee(EntityReferenceData letterOfGuarantee) {
		this.letterOfGuarantee = letterOfGuarantee;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSource(EntityReferenceData source) {
		this.source = source;
	}

	public void setTextCondition(String textCondition) {
		this.textCondition = textCondition;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

}
