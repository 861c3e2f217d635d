package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORVPVCollectionResult implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData document;

	public com.alrito.common.flatobjects.EntityReferenceData getDocument() {
		return document;
	}

	public void setDocument(com.alrito.common.flatobjects.EntityReferenceData document) {
		this.document = document;
	}
}
