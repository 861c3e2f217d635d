/*
 * Maps one column position to a response field name, held as an Integer and a String with no check
 * between them.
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
public class DTOAttendanceMachineConfigMappingLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Boxed Integer, so null means unset, and unboxing a null into an int throws
	 * NullPointerException. No bound stops a negative index.
	 */
	private java.lang.Integer columnIndex;
	private java.lang.String responseField;

	public java.lang.Integer getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(java.lang.Integer columnIndex) {
		this.columnIndex = columnIndex;
	}

	/**
	 * Returns the name exactly as stored, with no trimming or case change.
	 */
	public java.lang.String getResponseField() {
		return responseField;
	}

	public void setResponseField(java.lang.String responseField) {
		this.responseField = responseField;
	}
}
