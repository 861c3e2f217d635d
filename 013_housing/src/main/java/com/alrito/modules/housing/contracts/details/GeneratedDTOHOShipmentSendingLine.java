/*
 * Links a sending line to one referenced document with optional remarks, as an abstract DTO that
 * JAXB maps through its getter and setter pairs with no checks.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOHOShipmentSendingLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData document;
	/**
	 * remarks is free text with no length or null check here.
	 */
	private String remarks;

	public EntityReferenceData getDocument() {
		return document;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setDocument(EntityReferenceData document) {
		this.document = document;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
