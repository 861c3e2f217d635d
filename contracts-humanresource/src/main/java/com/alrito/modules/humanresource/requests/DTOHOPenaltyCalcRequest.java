/*
 * Pairs a DTOHOPenaltyDocument with one DTOPenaltyDocumentLine as the input of a penalty
 * calculation request.
 */
package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOPenaltyCalcRequest implements java.io.Serializable {
	private com.alrito.modules.humanresource.contracts.entities.DTOHOPenaltyDocument doc;
	/**
	 * The document and line are set separately, and nothing here checks that the line belongs to
	 * the document, so callers must keep them consistent.
	 */
	private com.alrito.modules.humanresource.contracts.details.DTOPenaltyDocumentLine line;

	public com.alrito.modules.humanresource.contracts.entities.DTOHOPenaltyDocument getDoc() {
		return doc;
	}

	public void setDoc(com.alrito.modules.humanresource.contracts.entities.DTOHOPenaltyDocument doc) {
		this.doc = doc;
	}

	public com.alrito.modules.humanresource.contracts.details.DTOPenaltyDocumentLine getLine() {
		return line;
	}

	public void setLine(com.alrito.modules.humanresource.contracts.details.DTOPenaltyDocumentLine line) {
		this.line = line;
	}
}
