/*
 * Abstract execution-line DTO extending DTOAbsContrExecutionLine with eleven BigDecimal values,
 * two quantities and nine cost amounts, plus an EntityReferenceData named costExecution. Every
 * value is written and read only through plain accessors. JAXB binds them as properties, so the
 * accessor names fix the XML element names.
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
public abstract class GeneratedDTOContractingCostExecutionLine extends DTOAbsContrExecutionLine implements Serializable {

	/**
	 * consumedQty and remainingQty are separate fields; no code here keeps them consistent or
	 * derives either one from the other.
	 */
	private BigDecimal consumedQty;
	private BigDecimal contractorsCost;
	private BigDecimal depreciationsCost;
	private BigDecimal finesCost;
	private BigDecimal invoicesCost;
	private BigDecimal materialsCost;
	private BigDecimal remainingQty;
	private BigDecimal salariesCost;
	/**
	 * totalCost and unitCost are stored as supplied. The class never sums the component costs into
	 * totalCost and never divides by a quantity, so a caller that changes one component has to
	 * update these itself if they must agree.
	 */
	private BigDecimal totalCost;
	private BigDecimal unitCost;
	private BigDecimal workersCost;
	/**
	 * Held as an EntityReferenceData that may stay null, since no constructor or setter here
	 * requires a value.
	 */
	private EntityReferenceData costExecution;

	public BigDecimal getConsumedQty() {
		return this.consumedQty;
	}

	public BigDecimal getContractorsCost() {
		return this.contractorsCost;
	}

	public BigDecimal getDepreciationsCost() {
		return this.depreciationsCost;
	}

	public BigDecimal getFinesCost() {
		return this.finesCost;
	}

	public BigDecimal getInvoicesCost() {
		return this.invoicesCost;
	}

	public BigDecimal getMaterialsCost() {
		return this.materialsCost;
	}

	public BigDecimal getRemainingQty() {
		return this.remainingQty;
	}

	public BigDecimal getSalariesCost() {
		return this.salariesCost;
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	public BigDecimal getWorkersCost() {
		return this.workersCost;
	}

	public EntityReferenceData getCostExecution() {
		return this.costExecution;
	}

	/**
	 * Setters store the given BigDecimal without rounding or rescaling, so the scale is kept: 1.0
	 * and 1.00 remain unequal under BigDecimal.equals.
	 */
	public void setConsumedQty(BigDecimal consumedQty) {
		this.consumedQty = consumedQty;
	}

	public void setContractorsCost(BigDecimal contractorsCost) {
		this.contractorsCost = contractorsCost;
	}

	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}

	public void setDepreciationsCost(BigDecimal depreciationsCost) {
		this.depreciationsCost = depreciationsCost;
	}

	public void setFinesCost(BigDecimal finesCost) {
		this.finesCost = finesCost;
	}

	public void setInvoicesCost(BigDecimal invoicesCost) {
		this.invoicesCost = invoicesCost;
	}

	public void setMaterialsCost(BigDecimal materialsCost) {
		this.materialsCost = materialsCost;
	}

	public void setRemainingQty(BigDecimal remainingQty) {
		this.remainingQty = remainingQty;
	}

	public void setSalariesCost(BigDecimal salariesCost) {
		this.salariesCost = salariesCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public void setWorkersCost(BigDecimal workersCost) {
		this.workersCost = workersCost;
	}

}
