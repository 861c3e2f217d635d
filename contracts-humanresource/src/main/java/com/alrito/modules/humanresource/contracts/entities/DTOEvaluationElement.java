package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEvaluationElement extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData defaultWeight;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> evaluationRanges = new java.util.ArrayList<>();

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultWeight() {
		return defaultWeight;
	}

	public void setDefaultWeight(com.alrito.common.flatobjects.EntityReferenceData defaultWeight) {
		this.defaultWeight = defaultWeight;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> getEvaluationRanges() {
		return evaluationRanges;
	}

	public void setEvaluationRanges(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> evaluationRanges) {
		this.evaluationRanges = evaluationRanges;
	}
}
