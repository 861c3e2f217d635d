/*
 * Extends the supply-chain purchase document with the project side of a budget item request. It
 * adds references to a project, a project contract and a payment template, plus two line lists:
 * request lines and scheduled payment lines. Unlike the other types in this package, it builds on
 * DTOPurchaseDocument rather than DocumentFileDTO. Every accessor stores or returns the value as
 * it is.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOExecutiveBudgetItemRequest extends DTOPurchaseDocument implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData paymentTemplate;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData projectContract;
	/**
	 * Both lists start empty and modifiable, so getScheduleLines and getDetails return non-null
	 * lists on a new object. Their setters store the given list itself, so a null argument makes
	 * the getter return null. Nothing here checks that the scheduled payments add up to the
	 * request lines.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecBudgetItemReqSchedPayLine> scheduleLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecutiveBudgetItemReqLine> details = new java.util.ArrayList<>();

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProjectContract() {
		return projectContract;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecBudgetItemReqSchedPayLine> getScheduleLines() {
		return scheduleLines;
	}

	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecutiveBudgetItemReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecutiveBudgetItemReqLine> details) {
		this.details = details;
	}

	public void setPaymentTemplate(com.alrito.common.flatobjects.EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setProjectContract(com.alrito.common.flatobjects.EntityReferenceData projectContract) {
		this.projectContract = projectContract;
	}

	public void setScheduleLines(java.util.List<com.alrito.modules.contracting.contracts.details.DTOExecBudgetItemReqSchedPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

}
