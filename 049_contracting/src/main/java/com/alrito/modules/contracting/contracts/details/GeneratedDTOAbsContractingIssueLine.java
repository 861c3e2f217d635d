/*
 * Abstract issue-line DTO that extends DTOIssueLine with contracting data: the contract, the
 * contracting item, cost execution and term-classification references, term codes with matching
 * remarks, a description, a unit cost and a committed flag. Each accessor only reads or writes its
 * own field. Nothing here computes an amount from unitCost or checks that the term codes agree
 * with the referenced standard term. JAXB property access binds the public accessor pairs, so
 * those pairs give the line its XML shape.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractingIssueLine extends DTOIssueLine implements Serializable {

	/**
	 * Boxed Boolean, so an unset value is null rather than false. Unboxing it into a primitive
	 * boolean throws a NullPointerException when it was never set.
	 */
	private Boolean committedBefore;
	private EntityReferenceData contract;
	private EntityReferenceData contractingItem;
	private EntityReferenceData costExecution;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termAnalysisCardRef;
	/**
	 * termCategory2 is stored separately from termCategory, and each setter changes only its own
	 * field.
	 */
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	private String analysisTermCode;
	private String analysisTermRemark;
	private String description;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private String termCode;
	private String termRemark;
	/**
	 * unitCost keeps whatever scale the caller supplies. No default is assigned, so null means it
	 * was never set.
	 */
	private BigDecimal unitCost;

	/**
	 * Concrete subclasses chain through this no-arg constructor. It sets none of this class's
	 * fields, so they all start as null.
	 */
	public GeneratedDTOAbsContractingIssueLine() {
		super();
	}

	/**
	 * Uses the get prefix because the type is the Boolean wrapper. JavaBeans introspection
	 * recognises the is prefix only for primitive boolean, so a rename to isCommittedBefore would
	 * stop JAXB from binding the property.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractingItem() {
		return contractingItem;
	}

	public EntityReferenceData getCostExecution() {
		return costExecution;
	}
	public EntityReferenceData getStandardTerm() {
        return standardTerm;
	}
	public EntityReferenceData getTermAnalysisCardRef() {
        return termAnalysisCardRef;
	}
	public EntityReferenceData getTermCategory() {
        return termCategory;
	}
	public EntityReferenceData getTermCategory2() {
        return termCategory2;
	}
	public String getAnalysisTermCode() {
        return analysisTermCode;
    }

	public String getAnalysisTermRemark() {
		return analysisTermRemark;
	}

	public String getDescription() {
		return description;
	}

	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}

	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}

	public String getExecutiveTermCode() {
		return executiveTermCode;
	}

	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}

	public String getTermCode() {
		return termCode;
	}

	public String getTermRemark() {
		return termRemark;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
        this.analysisTermCode = analysisTermCode;
    }

	public void setAnalysisTermRemark(String analysisTermRemark) {
		this.analysisTermRemark = analysisTermRemark;
	}
	
	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}
	
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractingItem(EntityReferenceData contractingItem) {
		this.contractingItem = contractingItem;
	}

	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	public void setStandardTerm(EntityReferenceData standardTerm) {
        this.standardTerm = standardTerm;
	}
	public void setTermAnalysisCardRef(EntityReferenceData termAnalysisCardRef) {
        this.termAnalysisCardRef = termAnalysisCardRef;
	}
	public void setTermCategory(EntityReferenceData termCategory) {
        this.termCategory = termCategory;
	}
	public void setTermCategory2(EntityReferenceData termCategory2) {
        this.termCategory2 = termCategory2;
	}
	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTermRemark(String termRemark) {
		this.termRemark = termRemark;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	/**
	 * Stores the value unchanged, and nothing else in this class is recalculated when it changes.
	 */
	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}
}
