/*
 * Links a receiving line to one referenced document with optional remarks, as an abstract
 * JAXB-bound DTO whose accessors store and return values unchanged.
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
abstract public class GeneratedDTOHOShipmentReceivingLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The sending line declares the same two properties, but as a separate class this one gets its
	 * own root element name from JAXB.
	 */
	private EntityReferenceData document;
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
