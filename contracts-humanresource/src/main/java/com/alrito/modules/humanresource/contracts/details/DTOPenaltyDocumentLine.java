/*
 * Describes one penalty entry on a detail line: references to a violation list and item, a
 * penalty, a penalty-of-days entry and a uom, plus a money amount and a decimal percentage and
 * value. DTOPenaltyRequestLine declares the same eight properties with the same types but is a
 * separate class. A field added here does not appear there, and values move between the two only
 * by copying each accessor.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPenaltyDocumentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Typed as DTOMoney, unlike penaltyValue, which is a bare BigDecimal.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney financialPenalty;
	private com.alrito.common.flatobjects.EntityReferenceData penalty;
	private com.alrito.common.flatobjects.EntityReferenceData penaltyOfDays;
	/**
	 * Percentage, value and financialPenalty are stored independently, and nothing here derives
	 * one from another.
	 */
	private java.math.BigDecimal penaltyPercentage;
	private java.math.BigDecimal penaltyValue;
	/**
	 * Stored as a reference and not applied to any amount in this class.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData uom;
	private com.alrito.common.flatobjects.EntityReferenceData violationItem;
	/**
	 * List and item are separate references, and nothing checks that the item belongs to the list.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData violationList;

	public com.alrito.contracts.common.dtos.DTOMoney getFinancialPenalty() {
		return financialPenalty;
	}

	public void setFinancialPenalty(com.alrito.contracts.common.dtos.DTOMoney financialPenalty) {
		this.financialPenalty = financialPenalty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPenalty() {
		return penalty;
	}

	public void setPenalty(com.alrito.common.flatobjects.EntityReferenceData penalty) {
		this.penalty = penalty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPenaltyOfDays() {
		return penaltyOfDays;
	}

	public void setPenaltyOfDays(com.alrito.common.flatobjects.EntityReferenceData penaltyOfDays) {
		this.penaltyOfDays = penaltyOfDays;
	}

	public java.math.BigDecimal getPenaltyPercentage() {
		return penaltyPercentage;
	}

	public void setPenaltyPercentage(java.math.BigDecimal penaltyPercentage) {
		this.penaltyPercentage = penaltyPercentage;
	}

	public java.math.BigDecimal getPenaltyValue() {
		return penaltyValue;
	}

	public void setPenaltyValue(java.math.BigDecimal penaltyValue) {
		this.penaltyValue = penaltyValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(com.alrito.common.flatobjects.EntityReferenceData uom) {
		this.uom = uom;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getViolationItem() {
		return violationItem;
	}

	public void setViolationItem(com.alrito.common.flatobjects.EntityReferenceData violationItem) {
		this.violationItem = violationItem;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getViolationList() {
		return violationList;
	}

	public void setViolationList(com.alrito.common.flatobjects.EntityReferenceData violationList) {
		this.violationList = violationList;
	}
}
