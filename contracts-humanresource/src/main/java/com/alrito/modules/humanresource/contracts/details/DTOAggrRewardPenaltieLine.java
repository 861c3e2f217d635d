/*
 * Records one line with an employee reference, a final value, a remaining value and a generated
 * document reference, all set and read through plain accessors that start out returning null.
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
public class DTOAggrRewardPenaltieLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * finalValue and remainingValue are set independently, and neither is subtracted from or
	 * updated by the other. Setting finalValue to 500 leaves remainingValue unchanged, which is
	 * null on a new object.
	 */
	private java.math.BigDecimal finalValue;
	private com.alrito.common.flatobjects.EntityReferenceData generatedDocument;
	private java.math.BigDecimal remainingValue;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.math.BigDecimal getFinalValue() {
		return finalValue;
	}

	public void setFinalValue(java.math.BigDecimal finalValue) {
		this.finalValue = finalValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedDocument() {
		return generatedDocument;
	}

	public void setGeneratedDocument(com.alrito.common.flatobjects.EntityReferenceData generatedDocument) {
		this.generatedDocument = generatedDocument;
	}

	public java.math.BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public void setRemainingValue(java.math.BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}
}
