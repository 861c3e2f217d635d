/*
 * Returns the outcome of a reconciliation match as four collections: the system lines, the
 * subsidiary lines, and the unmatched lines of each side.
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
public class DTOReconciliationMatchingResult implements java.io.Serializable {
	/**
	 * Each collection is typed Collection<?> and is null by default, so readers have to null-check
	 * it and cast its elements. The wildcard also means code cannot add anything but null through
	 * these getters.
	 */
	private java.util.Collection<?> subsidiaryLines;
	private java.util.Collection<?> systemLines;
	private java.util.Collection<?> unmatchedSubsidiaryLines;
	private java.util.Collection<?> unmatchedSystemLines;

	public java.util.Collection<?> getSubsidiaryLines() {
		return subsidiaryLines;
	}

	public void setSubsidiaryLines(java.util.Collection<?> subsidiaryLines) {
		this.subsidiaryLines = subsidiaryLines;
	}

	public java.util.Collection<?> getSystemLines() {
		return systemLines;
	}

	public void setSystemLines(java.util.Collection<?> systemLines) {
		this.systemLines = systemLines;
	}

	public java.util.Collection<?> getUnmatchedSubsidiaryLines() {
		return unmatchedSubsidiaryLines;
	}

	public void setUnmatchedSubsidiaryLines(java.util.Collection<?> unmatchedSubsidiaryLines) {
		this.unmatchedSubsidiaryLines = unmatchedSubsidiaryLines;
	}

	public java.util.Collection<?> getUnmatchedSystemLines() {
		return unmatchedSystemLines;
	}

	public void setUnmatchedSystemLines(java.util.Collection<?> unmatchedSystemLines) {
		this.unmatchedSystemLines = unmatchedSystemLines;
	}
}
