/*
 * Holds the inputs of a reconciliation match: a list of system lines and a list of subsidiary
 * lines, both DTOAbstractLedgerLine. It also carries a day window, a value tolerance, a narration
 * sequence, an automatic flag, a flag for matching from subsidiary lines, and a source entity
 * string. All settings are boxed types, so each one may be null when it is not sent.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOReconciliationMatchingRequest implements java.io.Serializable {
	/**
	 * This is Boolean, not boolean, so an unset flag stays null, and unboxing it in a plain if
	 * throws NullPointerException.
	 */
	private java.lang.Boolean automatic;
	/**
	 * This is Integer, so a missing day window reads as null rather than zero.
	 */
	private java.lang.Integer daysBetween;
	private java.lang.Boolean matchFromSubsidiaryLines;
	private java.lang.Integer narrationMatchSequence;
	private java.lang.String sourceEntity;
	/**
	 * Both line lists start empty, so a request built in code never returns null from these
	 * getters unless a setter passes null. The getters return the live lists, so callers can add
	 * lines to them.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> subsidiaryLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> systemLines = new java.util.ArrayList<>();
	/**
	 * Because this is a BigDecimal, comparisons against it need compareTo. equals also compares
	 * scale, so 1.0 and 1.00 are not equal.
	 */
	private java.math.BigDecimal toleranceInValue;

	public java.lang.Boolean getAutomatic() {
		return automatic;
	}

	public void setAutomatic(java.lang.Boolean automatic) {
		this.automatic = automatic;
	}

	public java.lang.Integer getDaysBetween() {
		return daysBetween;
	}

	public void setDaysBetween(java.lang.Integer daysBetween) {
		this.daysBetween = daysBetween;
	}

	public java.lang.Boolean getMatchFromSubsidiaryLines() {
		return matchFromSubsidiaryLines;
	}

	public void setMatchFromSubsidiaryLines(java.lang.Boolean matchFromSubsidiaryLines) {
		this.matchFromSubsidiaryLines = matchFromSubsidiaryLines;
	}

	public java.lang.Integer getNarrationMatchSequence() {
		return narrationMatchSequence;
	}

	public void setNarrationMatchSequence(java.lang.Integer narrationMatchSequence) {
		this.narrationMatchSequence = narrationMatchSequence;
	}

	public java.lang.String getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(java.lang.String sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> getSubsidiaryLines() {
		return subsidiaryLines;
	}

	public void setSubsidiaryLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> subsidiaryLines) {
		this.subsidiaryLines = subsidiaryLines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> getSystemLines() {
		return systemLines;
	}

	public void setSystemLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine> systemLines) {
		this.systemLines = systemLines;
	}

	public java.math.BigDecimal getToleranceInValue() {
		return toleranceInValue;
	}

	public void setToleranceInValue(java.math.BigDecimal toleranceInValue) {
		this.toleranceInValue = toleranceInValue;
	}
}
