/*
 * Extends DTOInvDocTermConfig with two EntityReferenceData links, assemblyDocumentBook and
 * assemblyDocumentTerm, exposed to JAXB through getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemAssemblyDocTermConfig extends DTOInvDocTermConfig implements Serializable {

	/**
	 * The two references are set separately and never checked against each other, so one may be
	 * null while the other holds a value.
	 */
	private EntityReferenceData assemblyDocumentBook;

	private EntityReferenceData assemblyDocumentTerm;

	public EntityReferenceData getAssemblyDocumentBook() {
		return assemblyDocumentBook;
	}

	public EntityReferenceData getAssemblyDocumentTerm() {
		return assemblyDocumentTerm;
	}

	public void setAssemblyDocumentBook(EntityReferenceData assemblyDocumentBook) {
		this.assemblyDocumentBook = assemblyDocumentBook;
	}

	public void setAssemblyDocumentTerm(EntityReferenceData assemblyDocumentTerm) {
		this.assemblyDocumentTerm = assemblyDocumentTerm;
	}

}
