/*
 * Holds one execution line against a cost document on top of the base detail line: BigDecimal
 * amounts consumedCost, documentTotalCost, otherTotalConsumedCost, n1 and n2, a reference to the
 * cost document, and text for costSourceEntryId, projTermCode, remarks, text1 and text2. Every
 * accessor only stores or returns its field, so each value starts as null and is kept exactly as
 * set. JAXB binds the getter/setter pairs by property, taking XML names from the getters.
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
public abstract class GeneratedDTOContCostDocExecutionLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Each amount is stored on its own and none is derived from another here; values such as 700,
	 * 400 and a total of 1000 are kept exactly as set, with no sum or comparison made.
	 */
	private BigDecimal consumedCost;
	private BigDecimal documentTotalCost;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal otherTotalConsumedCost;
	private EntityReferenceData costDoc;
	/**
	 * costSourceEntryId is a String, so an id in any form, empty or null, is kept without parsing.
	 */
	private String costSourceEntryId;
	private String projTermCode;
	private String remarks;
	private String text1;
	private String text2;

	public BigDecimal getConsumedCost() {
		return this.consumedCost;
	}

	public BigDecimal getDocumentTotalCost() {
		return this.documentTotalCost;
	}

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getOtherTotalConsumedCost() {
		return this.otherTotalConsumedCost;
	}

	public EntityReferenceData getCostDoc() {
		return this.costDoc;
	}

	public String getCostSourceEntryId() {
		return this.costSourceEntryId;
	}

	public String getProjTermCode() {
		return this.projTermCode;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	public void setConsumedCost(BigDecimal consumedCost) {
		this.consumedCost = consumedCost;
	}

	public void setCostDoc(EntityReferenceData costDoc) {
		this.costDoc = costDoc;
	}

	public void setCostSourceEntryId(String costSourceEntryId) {
		this.costSourceEntryId = costSourceEntryId;
	}

	public void setDocumentTotalCost(BigDecimal documentTotalCost) {
		this.documentTotalCost = documentTotalCost;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setOtherTotalConsumedCost(BigDecimal otherTotalConsumedCost) {
		this.otherTotalConsumedCost = otherTotalConsumedCost;
	}

	public void setProjTermCode(String projTermCode) {
		this.projTermCode = projTermCode;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

}
