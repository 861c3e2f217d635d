/*
 * Pairs two EntityReferenceData references, fromDoc and term, in a request bean. Both start null,
 * and nothing here checks that either is set before the request is sent.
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
public class RVPVAccountSourceReq implements java.io.Serializable {
	/**
	 * fromDoc and term are independent references, so setting one leaves the other untouched.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	private com.alrito.common.flatobjects.EntityReferenceData term;

	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(com.alrito.common.flatobjects.EntityReferenceData term) {
		this.term = term;
	}
}
