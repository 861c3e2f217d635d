/*
 * Carries one bus action as a document record: its name and type, a date range, bus and
 * responsible references, a money cost, and the responsible share both as a percentage and as a
 * value. The abstract class adds only private fields with plain getter and setter pairs to
 * DocumentFileDTO. Under property access JAXB binds those pairs rather than the fields, so
 * renaming a getter or setter renames the XML element.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDBusAction extends DocumentFileDTO implements Serializable {

	/**
	 * responsiblePercentage and responsibleValue are stored side by side and set independently.
	 * Nothing here derives one from the other or from actionCost, so they can disagree unless the
	 * caller sets them together.
	 */
	private BigDecimal responsiblePercentage;
	private BigDecimal responsibleValue;
	private com.alrito.contracts.common.dtos.DTOMoney actionCost;
	/**
	 * The setters accept any pair of dates, including null or a toDate earlier than fromDate. The
	 * getters hand back the stored Date instance itself, so mutating it changes this DTO.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData bus;
	private EntityReferenceData responsible;
	private String actionName;
	private String actionType;

	public GeneratedDTOEDBusAction() {
		super();
	}

	public BigDecimal getResponsiblePercentage() {
		return this.responsiblePercentage;
	}

	public BigDecimal getResponsibleValue() {
		return this.responsibleValue;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getActionCost() {
		return this.actionCost;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public EntityReferenceData getBus() {
		return this.bus;
	}

	public EntityReferenceData getResponsible() {
		return this.responsible;
	}

	public String getActionName() {
		return this.actionName;
	}

	public String getActionType() {
		return this.actionType;
	}

	public void setActionCost(com.alrito.contracts.common.dtos.DTOMoney actionCost) {
		this.actionCost = actionCost;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setBus(EntityReferenceData bus) {
		this.bus = bus;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setResponsible(EntityReferenceData responsible) {
		this.responsible = responsible;
	}

	public void setResponsiblePercentage(BigDecimal responsiblePercentage) {
		this.responsiblePercentage = responsiblePercentage;
	}

	public void setResponsibleValue(BigDecimal responsibleValue) {
		this.responsibleValue = responsibleValue;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
