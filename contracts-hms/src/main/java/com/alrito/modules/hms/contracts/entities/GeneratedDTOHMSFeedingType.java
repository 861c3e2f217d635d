/*
 * Abstract base for a feeding type's XML-bindable data: a list of feeding-type lines, a diagnosis
 * and an order number, added to what MasterFileDTO supplies. Being abstract, it can only be
 * created through a subclass.
 */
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
	/**
	 * The list is stored and returned as the same object, so adding to getDetails() changes this
	 * DTO; it stays null until a list is set.
	 */
	private java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSFeedingTypeLine> details;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis;
	/**
	 * A wrapper type, so null means no order was given, not zero.
	 */
	private java.lang.Integer typeOrder;

	public java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSFeedingTypeLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSFeedingTypeLine> details) {
		this.details = details;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis) {
		this.diagnosis = diagnosis;
	}

	public java.lang.Integer getTypeOrder() {
		return typeOrder;
	}

	public void setTypeOrder(java.lang.Integer typeOrder) {
		this.typeOrder = typeOrder;
	}
}
