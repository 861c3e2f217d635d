package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHMSFeedingType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.FlatObjectList details;
	private com.alrito.common.flatobjects.EntityReferenceData diagnosis;
	private com.alrito.common.flatobjects.EntityReferenceData typeOrder;

	public com.alrito.common.flatobjects.FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(com.alrito.common.flatobjects.FlatObjectList details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(com.alrito.common.flatobjects.EntityReferenceData diagnosis) {
		this.diagnosis = diagnosis;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTypeOrder() {
		return typeOrder;
	}

	public void setTypeOrder(com.alrito.common.flatobjects.EntityReferenceData typeOrder) {
		this.typeOrder = typeOrder;
	}
}
