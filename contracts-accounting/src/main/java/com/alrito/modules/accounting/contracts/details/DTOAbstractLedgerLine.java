package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractLedgerLine extends com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLedgerLine implements java.io.Serializable {
	private java.lang.String matchWith;
	private java.lang.String reverseOf;

	public java.lang.String getMatchWith() {
		return matchWith;
	}

	public void setMatchWith(java.lang.String matchWith) {
		this.matchWith = matchWith;
	}

	public java.lang.String getReverseOf() {
		return reverseOf;
	}

	public void setReverseOf(java.lang.String reverseOf) {
		this.reverseOf = reverseOf;
	}

	public void addToMatchWith(int lineNumber) {
		setMatchWith(getMatchWith() == null || getMatchWith().isEmpty() ? String.valueOf(lineNumber) : getMatchWith() + "," + lineNumber);
	}

	public void addToReverse(int lineNumber) {
		setReverseOf(getReverseOf() == null || getReverseOf().isEmpty() ? String.valueOf(lineNumber) : getReverseOf() + "," + lineNumber);
	}
}
