/*
 * Abstract term line that extends DTOAbsContrTermLine with one extra code, projTermCode, which
 * JAXB reads and writes through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrAbsBudgetTermLine extends DTOAbsContrTermLine implements Serializable {

	/**
	 * Declared as java.lang.String, which is the same type as plain String. It is null until set.
	 */
	private java.lang.String projTermCode;

	public GeneratedDTOContrAbsBudgetTermLine() {
	}

	public java.lang.String getProjTermCode() {
		return projTermCode;
	}

	/**
	 * Stores the value exactly as given, with no trimming or validation.
	 */
	public void setProjTermCode(java.lang.String projTermCode) {
		this.projTermCode = projTermCode;
	}

}
