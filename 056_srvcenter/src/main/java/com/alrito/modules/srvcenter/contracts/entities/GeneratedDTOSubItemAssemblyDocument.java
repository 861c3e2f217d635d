/*
 * Abstract data holder for a sub-item assembly document. It extends DTOAbsSimpleAssemblyDocument
 * from the supply chain module and adds a reference to a generated document and a list of assembly
 * lines.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSIAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsSimpleAssemblyDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemAssemblyDocument extends DTOAbsSimpleAssemblyDocument implements Serializable {

	/**
	 * A reference to another document, null until setGeneratedDoc runs; this class only stores the
	 * reference.
	 */
	private EntityReferenceData generatedDoc;
	/**
	 * The list is empty by default. getDetails exposes this same list, and setDetails swaps in the
	 * given one.
	 */
	private java.util.List<DTOSIAssemblyDocumentLine> details = new ArrayList<>();

	public EntityReferenceData getGeneratedDoc() {
		return generatedDoc;
	}

	public java.util.List<DTOSIAssemblyDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<DTOSIAssemblyDocumentLine> details) {
		this.details = details;
	}

	public void setGeneratedDoc(EntityReferenceData generatedDoc) {
		this.generatedDoc = generatedDoc;
	}

}
