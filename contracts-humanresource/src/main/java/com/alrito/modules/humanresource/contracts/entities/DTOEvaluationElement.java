/*
 * Master-data DTO for an evaluation element: a default weight plus a list of
 * DTOEvaluationElementRanges lines.
 */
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
	/**
	 * BigDecimal keeps the weight exact together with its scale. As a result, 1.0 and 1.00 are
	 * unequal under equals although compareTo returns 0 for them. No range is enforced on the
	 * value.
	 */
	private java.math.BigDecimal defaultWeight;
	/**
	 * Initialized empty, and the getter returns this same list, so ranges can be added in place
	 * without calling the setter.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> evaluationRanges = new java.util.ArrayList<>();

	public java.math.BigDecimal getDefaultWeight() {
		return defaultWeight;
	}

	public void setDefaultWeight(java.math.BigDecimal defaultWeight) {
		this.defaultWeight = defaultWeight;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> getEvaluationRanges() {
		return evaluationRanges;
	}

	public void setEvaluationRanges(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationElementRanges> evaluationRanges) {
		this.evaluationRanges = evaluationRanges;
	}
}
