/*
 * Adds raw material issue settings to the inventory document term configuration: a nullable
 * Boolean copyRemainingQtyConsideringPreviouslyIssued, a DTOGenerationConfigurations object and a
 * materialClassification entity reference. Values pass straight through JAXB-bound getters and
 * setters with no checks.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialIssueTermConfig
		extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig
		implements Serializable {

	/**
	 * Three states: true, false, or null if never set; unboxing null throws NullPointerException.
	 */
	private java.lang.Boolean copyRemainingQtyConsideringPreviouslyIssued;

	public java.lang.Boolean getCopyRemainingQtyConsideringPreviouslyIssued() {
		return copyRemainingQtyConsideringPreviouslyIssued;
	}

	/**
	 * Stored by reference, so edits made later to the passed object show through the getter.
	 */
	private DTOGenerationConfigurations generationConfigurations;

	public DTOGenerationConfigurations getGenerationConfigurations() {
		return generationConfigurations;
	}

	private com.alrito.common.flatobjects.EntityReferenceData materialClassification;

	public com.alrito.common.flatobjects.EntityReferenceData getMaterialClassification() {
		return materialClassification;
	}

	public void setCopyRemainingQtyConsideringPreviouslyIssued(
			java.lang.Boolean copyRemainingQtyConsideringPreviouslyIssued) {
		this.copyRemainingQtyConsideringPreviouslyIssued = copyRemainingQtyConsideringPreviouslyIssued;
	}

	public void setGenerationConfigurations(DTOGenerationConfigurations generationConfigurations) {
		this.generationConfigurations = generationConfigurations;
	}

	public void setMaterialClassification(com.alrito.common.flatobjects.EntityReferenceData materialClassification) {
		this.materialClassification = materialClassification;
	}

}
