/*
 * Carries one lead movement as plain data: a creation date, a value date, and references to a
 * document and a lead. Each value is stored and returned directly by its accessor pair with no
 * checks, and it is bound to XML through those accessors.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)

public abstract class GeneratedDTOCRMLeadMovement extends DTOLocalEntity implements Serializable {
	/**
	 * Both dates are held by reference and may be null, and nothing here keeps creationDate and
	 * valueDate in any particular order.
	 */
	private java.util.Date creationDate;
	private java.util.Date valueDate;
	private com.alrito.common.flatobjects.EntityReferenceData document;
	private com.alrito.common.flatobjects.EntityReferenceData lead;
	public java.util.Date getCreationDate(){
		return creationDate;
	}
	public java.util.Date getValueDate(){
		return valueDate;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getDocument() {
		return document;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getLead() {
		return lead;
	}
	public void setCreationDate(java.util.Date creationDate){
		this.creationDate = creationDate;
	}
	public void setDocument(com.alrito.common.flatobjects.EntityReferenceData document) {
		this.document = document;
	}
	public void setLead(com.alrito.common.flatobjects.EntityReferenceData lead) {
		this.lead = lead;
	}
	public void setValueDate(java.util.Date valueDate){
		this.valueDate = valueDate;
	}
}
