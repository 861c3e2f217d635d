/*
 * Abstract, serializable record of project details: two money amounts, two time periods, four
 * dates in planned and actual from/to pairs, and six entity references for people and project
 * type. It stores values only. No method derives one field from another, so dates, periods and
 * amounts stay exactly as callers set them. JAXB binds each value through its get/set pair because
 * of property access.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectDetails implements Serializable{

	/**
	 * BigDecimal values keep the scale they were given; nothing here rounds them or rejects
	 * negatives.
	 */
	private BigDecimal autoInvoiceValue;
	private BigDecimal estimatedCost;
	/**
	 * The two DTOTimePeriod values are stored separately from the four dates and are not derived
	 * from them.
	 */
	private DTOTimePeriod autoInvoicePeriod;
	private DTOTimePeriod plannedProjectTime;
	/**
	 * java.util.Date is mutable, and the getters and setters pass the same object through, so
	 * changing a returned Date changes the stored one. No check makes a from date fall before its
	 * to date.
	 */
	private Date actualFromDate;
	private Date actualToDate;
	private Date plannedFromDate;
	private Date plannedToDate;
	/**
	 * References are held as given and any may be null. Nothing ties actualResponsible to
	 * responsible or viceManager to manager.
	 */
	private EntityReferenceData actualResponsible;
	private EntityReferenceData manager;
	private EntityReferenceData projectSubType;
	private EntityReferenceData projectType;
	private EntityReferenceData responsible;
	private EntityReferenceData viceManager;
	
	public BigDecimal getAutoInvoiceValue() {
		return autoInvoiceValue;
	}
	public BigDecimal getEstimatedCost() {
		return estimatedCost;
	}
	public DTOTimePeriod getAutoInvoicePeriod() {
		return autoInvoicePeriod;
	}
	public DTOTimePeriod getPlannedProjectTime() {
		return plannedProjectTime;
	}
	public Date getActualFromDate() {
		return actualFromDate;
	}
	public Date getActualToDate() {
		return actualToDate;
	}
	public Date getPlannedFromDate() {
		return plannedFromDate;
	}
	public Date getPlannedToDate() {
		return plannedToDate;
	}
	public EntityReferenceData getActualResponsible() {
		return actualResponsible;
	}
	public EntityReferenceData getManager() {
		return manager;
	}
	public EntityReferenceData getProjectSubType() {
		return projectSubType;
	}
	public EntityReferenceData getProjectType() {
		return projectType;
	}
	public EntityReferenceData getResponsible() {
		return responsible;
	}
	public EntityReferenceData getViceManager() {
		return viceManager;
	}
	/**
	 * Setters overwrite one field each with no validation, and null is accepted.
	 */
	public void setActualFromDate(Date actualFromDate) {
		this.actualFromDate = actualFromDate;
	}
	
	public void setActualResponsible(EntityReferenceData actualResponsible) {
		this.actualResponsible = actualResponsible;
	}
	public void setActualToDate(Date actualToDate) {
		this.actualToDate = actualToDate;
	}
	public void setAutoInvoicePeriod(DTOTimePeriod autoInvoicePeriod) {
		this.autoInvoicePeriod = autoInvoicePeriod;
	}
	public void setAutoInvoiceValue(BigDecimal autoInvoiceValue) {
		this.autoInvoiceValue = autoInvoiceValue;
	}
	public void setEstimatedCost(BigDecimal estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
	public void setManager(EntityReferenceData manager) {
		this.manager = manager;
	}
	public void setPlannedFromDate(Date plannedFromDate) {
		this.plannedFromDate = plannedFromDate;
	}
	public void setPlannedProjectTime(DTOTimePeriod plannedProjectTime) {
		this.plannedProjectTime = plannedProjectTime;
	}
	public void setPlannedToDate(Date plannedToDate) {
		this.plannedToDate = plannedToDate;
	}
	
	public void setProjectSubType(EntityReferenceData projectSubType) {
		this.projectSubType = projectSubType;
	}
	public void setProjectType(EntityReferenceData projectType) {
		this.projectType = projectType;
	}
	public void setResponsible(EntityReferenceData responsible) {
		this.responsible = responsible;
	}
	public void setViceManager(EntityReferenceData viceManager) {
		this.viceManager = viceManager;
	}
	
	
	
	
}
