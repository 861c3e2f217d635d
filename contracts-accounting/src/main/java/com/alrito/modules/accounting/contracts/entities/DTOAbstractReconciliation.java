/*
 * Carries two lists of DTOUnmatchedReconcilatedLine on top of DocumentFileDTO: one for
 * subsidiary-side lines and one for system-side lines. The two lists are separate objects. Nothing
 * here moves a line from one to the other or checks for duplicates across them.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractReconciliation extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Both lists start as empty ArrayLists, so the getters on a new instance return empty lists
	 * rather than null until a setter stores another value.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> unmatchedSubsidiaryLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> unmatchedSystemLines = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> getUnmatchedSubsidiaryLines() {
		return unmatchedSubsidiaryLines;
	}

	public void setUnmatchedSubsidiaryLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> unmatchedSubsidiaryLines) {
		this.unmatchedSubsidiaryLines = unmatchedSubsidiaryLines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> getUnmatchedSystemLines() {
		return unmatchedSystemLines;
	}

	public void setUnmatchedSystemLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> unmatchedSystemLines) {
		this.unmatchedSystemLines = unmatchedSystemLines;
	}

	/**
	 * Each fetch method delegates to its getter, so overriding the getter in a subclass also
	 * changes the fetch result.
	 */
	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> fetchUnmatchedSubsidiaryLines() {
		return getUnmatchedSubsidiaryLines();
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOUnmatchedReconcilatedLine> fetchUnmatchedSystemLines() {
		return getUnmatchedSystemLines();
	}
}
