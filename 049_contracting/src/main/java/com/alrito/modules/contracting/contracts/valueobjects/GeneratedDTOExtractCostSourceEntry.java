/*
 * Carries one cost source entry that links a cost execution line to an extract line, with the
 * quantity consumed and its unit and total cost. Every property is a plain field with a getter and
 * setter, and JAXB binds it through those accessors. Entity behaviour comes from the inherited
 * local entity type.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOExtractCostSourceEntry extends DTOLocalEntity implements Serializable {

	/**
	 * No setter derives one amount from another: setting consumedQty to 2 and unitCost to 5 leaves
	 * totalCost unchanged until setTotalCost is called.
	 */
	private BigDecimal consumedQty;

	private BigDecimal totalCost;

	private BigDecimal unitCost;

	private EntityReferenceData costExecution;

	private EntityReferenceData extract;

	/**
	 * Line ids are plain strings beside the entity references above, and nothing here checks that
	 * they belong to those references.
	 */
	private String costExecutionLineId;

	private String extractLineId;

	private String termCode;

	public BigDecimal getConsumedQty() {
		return this.consumedQty;
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	public EntityReferenceData getCostExecution() {
		return this.costExecution;
	}

	public EntityReferenceData getExtract() {
		return this.extract;
	}

	public String getCostExecutionLineId() {
		return this.costExecutionLineId;
	}

	public String getExtractLineId() {
		return this.extractLineId;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public void setConsumedQty(BigDecimal consumedQty) {
		this.consumedQty = consumedQty;
	}

	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}

	public void setCostExecutionLineId(String costExecutionLineId) {
		this.costExecutionLineId = costExecutionLineId;
	}

	public void setExtract(EntityReferenceData extract) {
		this.extract = extract;
	}

	public void setExtractLineId(String extractLineId) {
		this.extractLineId = extractLineId;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}


}
