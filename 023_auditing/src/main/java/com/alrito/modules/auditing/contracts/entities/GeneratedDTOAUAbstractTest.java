/*
 * Holds a test record's shared data as plain nullable properties on top of MasterFileDTO: four
 * BigDecimal figures, two period dates, three EntityReferenceData links and two text fields. With
 * PROPERTY access, JAXB reads each value through its getter and writes it through the matching
 * setter, so a property needs both to round-trip. No method checks or converts its input, and
 * every field starts null until it is set.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAbstractTest extends MasterFileDTO implements Serializable {
	// Amounts are stored exactly as passed, with whatever scale the caller gave; this class
	// applies no rounding, sign check or range check.
	private BigDecimal balanceRevenue;
	private BigDecimal controlRisk;
	private BigDecimal naturalDanger;
	private BigDecimal sampleSize;
	// Each Date setter keeps the caller's object itself, so a later change to that Date also shows
	// through the getter; the two periods are never compared with each other here.
	private Date auditingEPeriod;
	private Date auditingSPeriod;
	// Related records are held only as EntityReferenceData values, not as the full records they
	// point to.
	private EntityReferenceData auditingFile;
	private EntityReferenceData phase;
	private EntityReferenceData testDef;
	private String notes;
	private String summary;
	public BigDecimal getBalanceRevenue() {
		return this.balanceRevenue;
	}
	public BigDecimal getControlRisk() {
		return this.controlRisk;
	}
	public BigDecimal getNaturalDanger() {
		return this.naturalDanger;
	}
	public BigDecimal getSampleSize() {
		return this.sampleSize;
	}
	public Date getAuditingEPeriod() {
		return this.auditingEPeriod;
	}
	public Date getAuditingSPeriod() {
		return this.auditingSPeriod;
	}
	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}
	public EntityReferenceData getPhase() {
		return this.phase;
	}
	public EntityReferenceData getTestDef() {
		return this.testDef;
	}
	public String getNotes() {
		return this.notes;
	}
	public String getSummary() {
		return this.summary;
	}
	public void setAuditingEPeriod(Date auditingEPeriod) {
		this.auditingEPeriod = auditingEPeriod;
	}
	public void setAuditingFile(
			EntityReferenceData auditingFile) {
		this.auditingFile = auditingFile;
	}
	public void setAuditingSPeriod(Date auditingSPeriod) {
		this.auditingSPeriod = auditingSPeriod;
	}
	public void setBalanceRevenue(BigDecimal balanceRevenue) {
		this.balanceRevenue = balanceRevenue;
	}
	public void setControlRisk(BigDecimal controlRisk) {
		this.controlRisk = controlRisk;
	}
	public void setNaturalDanger(BigDecimal naturalDanger) {
		this.naturalDanger = naturalDanger;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}
	public void setSampleSize(BigDecimal sampleSize) {
		this.sampleSize = sampleSize;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTestDef(EntityReferenceData testDef) {
		this.testDef = testDef;
	}
}
