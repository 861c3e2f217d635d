/*
 * Abstract detail-line base holding one nationality reference; it cannot be instantiated itself,
 * so a concrete subclass is needed for JAXB or callers to create lines.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggResidenceRenewReqNationalityLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Null until setNationality is called.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData nationality;

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}
}
