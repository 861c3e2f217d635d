/*
 * Carries one equipment statement. It holds references to contract, project, subsidiary, currency
 * and responsible engineer, a rate, a ledger request id, and two line lists: detail lines and cost
 * lines. The class only stores and returns what it is given. It keeps no link between the two
 * lists and no total, so any sum over the cost lines is worked out by the caller. JAXB binds it
 * through its accessor pairs.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEquipmentStatementDoc extends DocumentFileDTO implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData contract;
	/**
	 * Both line lists begin as empty ArrayLists, so their getters return non-null lists on a new
	 * object. The setters keep the caller's list by reference, so changes made to that list later
	 * are seen here.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocCostLine> costLines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocLine> details = new java.util.ArrayList<>();
	/**
	 * The upper-case field name does not reach the XML. With PROPERTY access the name comes from
	 * getLedgerTransReqId, so the element is ledgerTransReqId, the same as in the daily labor
	 * book.
	 */
	private String LedgerTransReqId;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	/**
	 * rate stays null until set, and this class never multiplies anything by it. BigDecimal equals
	 * also checks scale, so compare rates with compareTo.
	 */
	private java.math.BigDecimal rate;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public com.alrito.common.flatobjects.EntityReferenceData getContract() {
		return contract;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocCostLine> getCostLines() {
		return costLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocLine> getDetails() {
		return details;
	}

	public String getLedgerTransReqId() {
		return LedgerTransReqId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEngineer() {
		return responsibleEngineer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setContract(com.alrito.common.flatobjects.EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setCostLines(java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocCostLine> costLines) {
		this.costLines = costLines;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTOEquipmentStatementDocLine> details) {
		this.details = details;
	}

	public void setLedgerTransReqId(String LedgerTransReqId) {
		this.LedgerTransReqId = LedgerTransReqId;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	public void setResponsibleEngineer(com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

}
