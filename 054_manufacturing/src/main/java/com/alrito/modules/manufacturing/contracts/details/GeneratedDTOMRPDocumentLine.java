/*
 * Records one demand document on a line: a reference to the document, its date and free-text
 * remarks, kept as an abstract, serializable bean whose getter and setter pairs JAXB uses for the
 * XML form.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDocumentLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * A mutable java.util.Date held by reference, so a caller that changes the object after
	 * setDocumentDate also changes what this line returns.
	 */
	private java.util.Date documentDate;

	private EntityReferenceData demandDocument;

	private String remarks;

	public java.util.Date getDocumentDate() {
		return this.documentDate;
	}

	public EntityReferenceData getDemandDocument() {
		return this.demandDocument;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setDemandDocument(EntityReferenceData demandDocument) {
		this.demandDocument = demandDocument;
	}

	public void setDocumentDate(java.util.Date documentDate) {
		this.documentDate = documentDate;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
