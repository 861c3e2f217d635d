/*
 * Abstract invoice line that extends DTOAbsMiscContractingLine with term codes and remarks, a unit
 * price held as DTOInvoiceLineMoney, a BigDecimal quantity, a description, and EntityReferenceData
 * links to the contract, contracting item, standard term, term category and term analysis card.
 * Each value is an independent bean property that JAXB reads and writes through its getter and
 * setter. Nothing here computes a total from price and quantity or checks that the codes match the
 * referenced entities. Any such rule has to be applied by the code that fills the line.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingInvLine extends DTOAbsMiscContractingLine implements Serializable {

	/**
	 * Term code and analysis term code are kept as separate strings, and each has its own remark
	 * in termRemark and analysisTermRemark.
	 */
	private String termCode;
	private String analysisTermCode;
	/**
	 * Reference to a term analysis card; it is stored separately from analysisTermCode, and
	 * nothing here keeps the two consistent.
	 */
	private EntityReferenceData termAnalysisCardRef;
	/**
	 * Price is a DTOInvoiceLineMoney object rather than a bare number; the setter stores the
	 * caller's object without copying it, so changes the caller makes to it later are seen by this
	 * line.
	 */
	private DTOInvoiceLineMoney price;
	/**
	 * BigDecimal keeps its scale, so 2 and 2.00 differ under equals; compare quantities with
	 * compareTo, which treats them as equal.
	 */
	private BigDecimal quantity;
	/**
	 * All reference fields start as null, so readers must allow for a line with no contract, item,
	 * standard term or category set.
	 */
	private EntityReferenceData contract;
	private String termRemark;
	private String analysisTermRemark;
	private String description;
	private EntityReferenceData contractingItem;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termCategory;

	public GeneratedDTOMiscContractingInvLine() {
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

	public EntityReferenceData getTermAnalysisCardRef() {
		return termAnalysisCardRef;
	}

	public void setTermAnalysisCardRef(EntityReferenceData termAnalysisCardRef) {
		this.termAnalysisCardRef = termAnalysisCardRef;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * Accepts null, zero or negative values as given; no range is enforced here.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public EntityReferenceData getContractingItem() {
		return contractingItem;
	}

	public void setContractingItem(EntityReferenceData contractingItem) {
		this.contractingItem = contractingItem;
	}

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public EntityReferenceData getTermCategory() {
		return termCategory;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

}
