/*
 * Abstract detail line describing one approval step by a code, a responsible reference and
 * descriptions in two languages; a concrete subclass is needed to create instances.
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
public abstract class GeneratedDTOEvacuationApprovalStepLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Entity reference for the step's responsible party; it is independent of stepCode and may be
	 * null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData responsible;
	/**
	 * The two description fields are separate Strings, one per language, and setting one never
	 * fills the other.
	 */
	private java.lang.String stepArabicDescription;
	/**
	 * Plain String code; uniqueness across the steps of a document is not checked here.
	 */
	private java.lang.String stepCode;
	private java.lang.String stepEnglishDescription;

	public com.alrito.common.flatobjects.EntityReferenceData getResponsible() {
		return responsible;
	}

	public void setResponsible(com.alrito.common.flatobjects.EntityReferenceData responsible) {
		this.responsible = responsible;
	}

	public java.lang.String getStepArabicDescription() {
		return stepArabicDescription;
	}

	public void setStepArabicDescription(java.lang.String stepArabicDescription) {
		this.stepArabicDescription = stepArabicDescription;
	}

	public java.lang.String getStepCode() {
		return stepCode;
	}

	public void setStepCode(java.lang.String stepCode) {
		this.stepCode = stepCode;
	}

	public java.lang.String getStepEnglishDescription() {
		return stepEnglishDescription;
	}

	public void setStepEnglishDescription(java.lang.String stepEnglishDescription) {
		this.stepEnglishDescription = stepEnglishDescription;
	}
}
