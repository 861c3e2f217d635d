/*
 * Abstract purchase-line DTO that extends DTOPurchaseLine with five quantity figures, a committed
 * flag, contract, cost execution and term-classification references, and term codes with remarks.
 * The accessors only store and return their own fields, and no figure is derived from another. For
 * example, remain is not computed from requested and ordered here. JAXB property access makes the
 * public getter and setter pairs the line's XML shape.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractingPurchaseLine extends DTOPurchaseLine implements Serializable {

	/**
	 * The five quantities are independent. After setting requested to 10 and ordered to 4, remain
	 * still holds whatever was last set, or null if it never was.
	 */
	private BigDecimal inStock;
	private BigDecimal inTrans;
	private BigDecimal ordered;
	private BigDecimal remain;
	private BigDecimal requested;
	/**
	 * Boxed Boolean with three states. Null means the flag was never set, and unboxing it to a
	 * primitive boolean then throws a NullPointerException.
	 */
	private Boolean committedBefore;
	private EntityReferenceData contract;
	private EntityReferenceData costExecution;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termAnalysisCardRef;
	/**
	 * termCategory2 and termCategory are separate references, and setting one leaves the other as
	 * it was.
	 */
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	private String analysisTermCode;
	private String analysisTermRemark;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private String termCode;
	private String termRemark;

	/**
	 * Concrete subclasses chain through this no-arg constructor. It initialises none of these
	 * fields, so every quantity starts as null rather than zero.
	 */
	public GeneratedDTOAbsContractingPurchaseLine() {
		super();
	}

	public BigDecimal getInStock() {
		return inStock;
	}

	public BigDecimal getInTrans() {
		return inTrans;
	}

	public BigDecimal getOrdered() {
		return ordered;
	}

	public BigDecimal getRemain() {
		return remain;
	}

	public BigDecimal getRequested() {
		return requested;
	}

	/**
	 * Named get rather than is because the type is the Boolean wrapper. Bean introspection, which
	 * property access depends on, accepts is only for primitive boolean.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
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

	public String getAnalysisTermRemark() {
		return analysisTermRemark;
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

	/**
	 * inStock and inTrans are held side by side and are never summed or compared in this class.
	 */
	public void setInStock(BigDecimal inStock) {
		this.inStock = inStock;
	}
	
	public void setInTrans(BigDecimal inTrans) {
		this.inTrans = inTrans;
	}
	
	public void setOrdered(BigDecimal ordered) {
		this.ordered = ordered;
	}
	
	/**
	 * Stores the caller's value as is. There is no check that it stays within requested or above
	 * zero.
	 */
	public void setRemain(BigDecimal remain) {
		this.remain = remain;
	}

	public void setRequested(BigDecimal requested) {
		this.requested = requested;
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
	
		
}
