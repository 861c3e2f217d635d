/*
 * Holds an operation type, a value method and a numeric value, all null until set.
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
public class DTORewardAndPenalty extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * operationType and valueMethod are both free Strings, so any text is accepted and nothing
	 * here checks it against a fixed set.
	 */
	private java.lang.String operationType;
	/**
	 * BigDecimal keeps the value exact; the class puts no sign or range limit on it.
	 */
	private java.math.BigDecimal value;
	private java.lang.String valueMethod;

	public java.lang.String getOperationType() {
		return operationType;
	}

	public void setOperationType(java.lang.String operationType) {
		this.operationType = operationType;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}

	public java.lang.String getValueMethod() {
		return valueMethod;
	}

	public void setValueMethod(java.lang.String valueMethod) {
		this.valueMethod = valueMethod;
	}
}
