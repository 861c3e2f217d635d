/*
 * Holds one relative-weights line: references to an auCycle and an auditing file plus seven
 * BigDecimal figures. Every value is stored as given. Nothing here computes relativeWeight or any
 * risk figure from the others, so callers must fill each field themselves.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURelativeWeightsListLine extends DTODetailLineWithAdditional implements Serializable {
	private EntityReferenceData auCycle;
	private EntityReferenceData auditingFile;
	/**
	 * BigDecimal keeps scale, so 0.5 and 0.50 are equal by compareTo but not by equals; compare
	 * these figures with compareTo.
	 */
	private java.math.BigDecimal auditingRisk;
	private java.math.BigDecimal relativeWeight;
	private java.math.BigDecimal travesties;
	private java.math.BigDecimal controlRisk;
	private java.math.BigDecimal naturalDanger;
	private java.math.BigDecimal discoveryRisk;
	/**
	 * sampleSize is a BigDecimal, so fractional values are accepted; no rounding or range check
	 * happens here.
	 */
	private java.math.BigDecimal sampleSize;

	public EntityReferenceData getAuCycle() {
		return this.auCycle;
	}

	public EntityReferenceData getAuditingFile() {
		return this.auditingFile;
	}

	public java.math.BigDecimal getAuditingRisk() {
		return this.auditingRisk;
	}

	public java.math.BigDecimal getRelativeWeight() {
		return this.relativeWeight;
	}

	public java.math.BigDecimal getTravesties() {
		return this.travesties;
	}

	public java.math.BigDecimal getControlRisk() {
		return this.controlRisk;
	}

	public java.math.BigDecimal getNaturalDanger() {
		return this.naturalDanger;
	}

	public java.math.BigDecimal getDiscoveryRisk() {
		return this.discoveryRisk;
	}

	public java.math.BigDecimal getSampleSize() {
		return this.sampleSize;
	}

	public void setAuCycle(EntityReferenceData value) {
		this.auCycle = value;
	}

	public void setAuditingFile(EntityReferenceData value) {
		this.auditingFile = value;
	}

	/**
	 * Any BigDecimal is accepted, including null and negatives; no range is enforced here.
	 */
	public void setAuditingRisk(java.math.BigDecimal value) {
		this.auditingRisk = value;
	}

	public void setRelativeWeight(java.math.BigDecimal value) {
		this.relativeWeight = value;
	}

	public void setTravesties(java.math.BigDecimal value) {
		this.travesties = value;
	}

	public void setControlRisk(java.math.BigDecimal value) {
		this.controlRisk = value;
	}

	public void setNaturalDanger(java.math.BigDecimal value) {
		this.naturalDanger = value;
	}

	public void setDiscoveryRisk(java.math.BigDecimal value) {
		this.discoveryRisk = value;
	}

	/**
	 * Overwrites the previous size without checking it against the other figures.
	 */
	public void setSampleSize(java.math.BigDecimal value) {
		this.sampleSize = value;
	}


}
