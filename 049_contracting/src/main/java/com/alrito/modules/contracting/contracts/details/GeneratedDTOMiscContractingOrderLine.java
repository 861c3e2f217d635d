/*
 * Abstract order line that extends DTOAbsMiscContractingLine with three code-and-remark pairs
 * (term, analysis and estimated), an executive term code with its remark, a BigDecimal quantity, a
 * description, and EntityReferenceData links to a standard term, two term categories and a
 * contracting item. Each value is a separate bean property that JAXB binds through its getter and
 * setter, so a field, its getter and its setter must keep matching names. Unlike the invoice line,
 * it carries no price and no contract reference. None of the setters checks its input, and no
 * field is derived from another, so any consistency between the codes and the referenced entities
 * has to be kept by the code that fills the line.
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
public abstract class GeneratedDTOMiscContractingOrderLine extends DTOAbsMiscContractingLine implements Serializable {

	/**
	 * All fields start as null and stay null until their setter is called; this includes quantity,
	 * which is not defaulted to zero.
	 */
	private String termCode;
	private String analysisTermCode;
	private EntityReferenceData standardTerm;
	private String termRemark;
	private String analysisTermRemark;
	/**
	 * Two category references are held independently; nothing here requires termCategory2 to be
	 * set when termCategory is, or the other way round.
	 */
	private EntityReferenceData termCategory;
	private EntityReferenceData termCategory2;
	private EntityReferenceData contractingItem;
	/**
	 * BigDecimal equality depends on scale, so 5 and 5.0 differ under equals but are equal under
	 * compareTo.
	 */
	private BigDecimal quantity;
	private String description;
	/**
	 * Estimated and executive values each come as a code-and-remark pair stored side by side, with
	 * no link enforced between a code and its remark.
	 */
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;

	public GeneratedDTOMiscContractingOrderLine() {
	}

	public String getTermCode() {
		return termCode;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public String getAnalysisTermCode() {
		return analysisTermCode;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	/**
	 * Stores the reference as given; no copy of the EntityReferenceData object is made.
	 */
	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public String getTermRemark() {
		return termRemark;
	}

	public void setTermRemark(String termRemark) {
		this.termRemark = termRemark;
	}

	public String getAnalysisTermRemark() {
		return analysisTermRemark;
	}

	public void setAnalysisTermRemark(String analysisTermRemark) {
		this.analysisTermRemark = analysisTermRemark;
	}

	public EntityReferenceData getTermCategory() {
		return termCategory;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return termCategory2;
	}

	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}

	public EntityReferenceData getContractingItem() {
		return contractingItem;
	}

	public void setContractingItem(EntityReferenceData contractingItem) {
		this.contractingItem = contractingItem;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * Accepts any value, including null or negative quantities, with no check.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}

	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}

	public String getExecutiveTermCode() {
		return executiveTermCode;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}

	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}

}
