/*
 * Holds the inputs of a collect-conditions request as a serializable property bag that JAXB binds
 * through its getter and setter pairs. It carries two decimal amounts, a value date, a contract
 * reference, two string lists, a document id and a type string. It does no computation: callers
 * fill it through the setters and read it back through the getters, and the XML binding uses the
 * same accessors. No setter checks its value against any other field.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCollectConditionsRequest implements Serializable {

	/**
	 * BigDecimal keeps its scale, so 10.5 and 10.50 are not equal under equals even though
	 * compareTo returns 0 for them. Nothing here ties the after-taxes amount to the plain amount.
	 */
	private BigDecimal extractValue;
	private BigDecimal extractValueAfterTaxes;
	private java.util.Date valueDate;
	private EntityReferenceData contract;
	/**
	 * Both lists start empty rather than null, so a fresh instance can be appended to through its
	 * getter at once. A setter call can still replace either list with null or with a list shared
	 * with the caller.
	 */
	private List<String> phaseWithNetVal = new ArrayList<>();
	private List<String> termCodes = new ArrayList<>();
	private String docId;
	private String type;

	public GeneratedDTOCollectConditionsRequest() {
		super();
	}

	public BigDecimal getExtractValue() {
		return extractValue;
	}

	public BigDecimal getExtractValueAfterTaxes() {
		return extractValueAfterTaxes;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this request's state directly.
	 */
	public List<String> getPhaseWithNetVal() {
		return phaseWithNetVal;
	}

	public List<String> getTermCodes() {
		return termCodes;
	}

	public String getDocId() {
		return docId;
	}

	public String getType() {
		return type;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setExtractValue(BigDecimal extractValue) {
		this.extractValue = extractValue;
	}

	public void setExtractValueAfterTaxes(BigDecimal extractValueAfterTaxes) {
		this.extractValueAfterTaxes = extractValueAfterTaxes;
	}

	public void setPhaseWithNetVal(List<String> phaseWithNetVal) {
		this.phaseWithNetVal = phaseWithNetVal;
	}

	public void setTermCodes(List<String> termCodes) {
		this.termCodes = termCodes;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

}
