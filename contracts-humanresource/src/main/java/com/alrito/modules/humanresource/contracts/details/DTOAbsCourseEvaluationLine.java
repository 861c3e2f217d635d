/*
 * Detail line that adds a single reference to an evaluation element on top of the inherited line
 * fields, with no logic.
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
public class DTOAbsCourseEvaluationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData evaluationElement;

	/**
	 * Returns null until the reference is set, since the field has no default.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getEvaluationElement() {
		return evaluationElement;
	}

	public void setEvaluationElement(com.alrito.common.flatobjects.EntityReferenceData evaluationElement) {
		this.evaluationElement = evaluationElement;
	}
}
