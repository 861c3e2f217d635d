/*
 * Party evaluation line that adds an evaluation element, finding, maximum weight, points and
 * remarks to DTOAbsPartyEvaluationLine. These properties match DTOPartyEvaluationEleGroupLine
 * field for field, but each class declares them separately, so a change to one does not reach the
 * other and values move between them only by copying each property.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPartyEvaluationLine extends com.alrito.modules.accounting.contracts.details.DTOAbsPartyEvaluationLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData evaluationElement;
	private java.lang.String finding;
	/**
	 * No range is enforced: zero, negative or null weights are all stored as given.
	 */
	private java.math.BigDecimal maxWeight;
	private com.alrito.common.flatobjects.EntityReferenceData points;
	/**
	 * Like finding, a free String with no length or content check here.
	 */
	private java.lang.String remarks;

	public com.alrito.common.flatobjects.EntityReferenceData getEvaluationElement() {
		return evaluationElement;
	}

	public void setEvaluationElement(com.alrito.common.flatobjects.EntityReferenceData evaluationElement) {
		this.evaluationElement = evaluationElement;
	}

	public java.lang.String getFinding() {
		return finding;
	}

	public void setFinding(java.lang.String finding) {
		this.finding = finding;
	}

	public java.math.BigDecimal getMaxWeight() {
		return maxWeight;
	}

	public void setMaxWeight(java.math.BigDecimal maxWeight) {
		this.maxWeight = maxWeight;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPoints() {
		return points;
	}

	public void setPoints(com.alrito.common.flatobjects.EntityReferenceData points) {
		this.points = points;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}
}
