/*
 * Adds matchedWith text and a sourceLineNumber to a ledger line; DTOSRCUnMatchedSubsidiaryLine and
 * DTOSRCUnMatchedSystemLine extend it without adding members.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOUnmatchedReconcilatedLine extends com.alrito.modules.accounting.contracts.details.DTOAbstractLedgerLine implements java.io.Serializable {
	private java.lang.String matchedWith;
	/**
	 * Boxed Integer, null when unset; unboxing it to int before a null check throws
	 * NullPointerException.
	 */
	private java.lang.Integer sourceLineNumber;

	public java.lang.String getMatchedWith() {
		return matchedWith;
	}

	public void setMatchedWith(java.lang.String matchedWith) {
		this.matchedWith = matchedWith;
	}

	public java.lang.Integer getSourceLineNumber() {
		return sourceLineNumber;
	}

	public void setSourceLineNumber(java.lang.Integer sourceLineNumber) {
		this.sourceLineNumber = sourceLineNumber;
	}
}
