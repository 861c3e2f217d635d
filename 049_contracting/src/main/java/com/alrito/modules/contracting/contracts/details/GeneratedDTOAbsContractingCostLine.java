/*
 * Abstract cost-line DTO that extends DTODetailLineWithAdditional with a cost amount, a value
 * date, a committed flag, several entity references, and term codes with remarks. Each accessor
 * only reads or writes its own private field, with no validation, defaulting or derivation. Any
 * agreement between termCode and the estimated, executive and analysis codes must therefore be
 * kept by whoever fills the line. With JAXB property access, the public getter and setter pairs
 * define the line's XML form.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access maps the getter and setter pairs, not the private fields. Renaming an accessor
 * renames the XML element, while renaming only a field leaves the XML unchanged.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractingCostLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal cost;
	private Boolean committedBefore;
	private Date valueDate;
	private EntityReferenceData contract;
	private EntityReferenceData costExecution;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termAnalysisCardRef;
	/**
	 * termCategory2 and termCategory are two separate references, and setting one never touches
	 * the other.
	 */
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	private String analysisTermCode;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private String narration;
	private String remarks;
	private String termCode;

	/**
	 * Concrete subclasses chain through this no-arg constructor. It assigns no field, so every
	 * property starts as null, including cost and committedBefore.
	 */
	public GeneratedDTOAbsContractingCostLine() {
		super();
	}

	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * The getter uses the get prefix because the type is the Boolean wrapper. JavaBeans
	 * introspection, which property access relies on, accepts the is prefix only for primitive
	 * boolean. A null here is a third state, distinct from false.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
	}

	/**
	 * Returns the stored Date instance itself, and setValueDate keeps the caller's instance.
	 * Mutating that object on either side therefore changes this line's value.
	 */
	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getContract() {
		return contract;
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

	public String getNarration() {
		return narration;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
        this.analysisTermCode = analysisTermCode;
    }

	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}
	
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	/**
	 * Stores the amount exactly as given: null, negative values and any scale are accepted
	 * unchanged.
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	
	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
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
	
	public void setNarration(String narration) {
		this.narration = narration;
	}
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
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
	
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	
		
}
