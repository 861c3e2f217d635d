/*
 * Holds one cost entry for a contract term as a data record. The entry has references to the
 * contract, owner, budgets, analysis card and two term categories, along with term codes, cost and
 * quantity amounts, and creation and value dates. It extends DTOLocalEntity and adds only plain
 * getters and setters, with no calculation linking cost to qty or purchaseOrderQty. JAXB binds it
 * through those accessors because access is PROPERTY, and since the class is abstract, a subclass
 * supplies the instance.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCNTRTermCostEntry extends DTOLocalEntity implements Serializable {

	/**
	 * Several references have a String code beside them, such as estimatedBudget with
	 * estimatedTermCode, or analysisCard with analysisTermCode. Each value is set separately, and
	 * nothing here keeps a reference and its code consistent.
	 */
	private EntityReferenceData analysisCard;

	private String analysisTermCode;

	private EntityReferenceData contract;

	/**
	 * cost, qty and purchaseOrderQty are independent BigDecimals. Setting qty to 5 and cost to 100
	 * stores just those two values, and no unit cost or total is derived from them.
	 */
	private BigDecimal cost;

	/**
	 * java.util.Date is mutable and the getter returns the stored instance. Calling setTime on a
	 * returned date therefore changes this entry's creationDate too, and the same holds for
	 * valueDate.
	 */
	private Date creationDate;

	private EntityReferenceData estimatedBudget;

	private String estimatedTermCode;

	private EntityReferenceData executiveBudget;

	private String executiveTermCode;

	private DTOGenericDimensions genericDimensions;

	private EntityReferenceData owner;

	private BigDecimal purchaseOrderQty;

	/**
	 * termCategory2 is a reference separate from termCategory, and neither one defaults to the
	 * other.
	 */
	private EntityReferenceData termCategory2;

	private EntityReferenceData termCategory;

	private String termCode;

	private BigDecimal qty;

	private Date valueDate;

	public GeneratedDTOCNTRTermCostEntry() {
		super();
	}

	public BigDecimal getCost() {
		return this.cost;
	}

	public BigDecimal getPurchaseOrderQty() {
		return this.purchaseOrderQty;
	}

	public BigDecimal getQty() {
		return this.qty;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return this.genericDimensions;
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	public Date getValueDate() {
		return this.valueDate;
	}

	public EntityReferenceData getAnalysisCard() {
		return this.analysisCard;
	}

	public EntityReferenceData getContract() {
		return this.contract;
	}

	public EntityReferenceData getEstimatedBudget() {
		return this.estimatedBudget;
	}

	public EntityReferenceData getExecutiveBudget() {
		return this.executiveBudget;
	}

	public EntityReferenceData getOwner() {
		return this.owner;
	}

	public EntityReferenceData getTermCategory() {
		return this.termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return this.termCategory2;
	}

	public String getAnalysisTermCode() {
		return this.analysisTermCode;
	}

	public String getEstimatedTermCode() {
		return this.estimatedTermCode;
	}

	public String getExecutiveTermCode() {
		return this.executiveTermCode;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public void setAnalysisCard(EntityReferenceData analysisCard) {
		this.analysisCard = analysisCard;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setEstimatedBudget(EntityReferenceData estimatedBudget) {
		this.estimatedBudget = estimatedBudget;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public void setExecutiveBudget(EntityReferenceData executiveBudget) {
		this.executiveBudget = executiveBudget;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setPurchaseOrderQty(BigDecimal purchaseOrderQty) {
		this.purchaseOrderQty = purchaseOrderQty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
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
