/*
 * Holds an evaluation reference with two BigDecimal bounds, greaterThanOrEqual and lessThan, on
 * the DTODetailLine base, bound to XML through its accessors.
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
public class DTOEvaluationElementRanges extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData evaluation;
	/**
	 * No ordering with lessThan is enforced: greaterThanOrEqual 80 with lessThan 60 is accepted
	 * although no value could satisfy both.
	 */
	private java.math.BigDecimal greaterThanOrEqual;
	/**
	 * The class performs no test of a score against either bound.
	 */
	private java.math.BigDecimal lessThan;

	public com.alrito.common.flatobjects.EntityReferenceData getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(com.alrito.common.flatobjects.EntityReferenceData evaluation) {
		this.evaluation = evaluation;
	}

	public java.math.BigDecimal getGreaterThanOrEqual() {
		return greaterThanOrEqual;
	}

	public void setGreaterThanOrEqual(java.math.BigDecimal greaterThanOrEqual) {
		this.greaterThanOrEqual = greaterThanOrEqual;
	}

	public java.math.BigDecimal getLessThan() {
		return lessThan;
	}

	/**
	 * Null is accepted and stored.
	 */
	public void setLessThan(java.math.BigDecimal lessThan) {
		this.lessThan = lessThan;
	}
}
