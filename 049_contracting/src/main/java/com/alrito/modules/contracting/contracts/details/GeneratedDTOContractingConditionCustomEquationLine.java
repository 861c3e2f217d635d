/*
 * Abstract detail-line DTO that extends DTODetailLineWithAdditional with three String properties,
 * sourceOperation, sourceType and sourceValue. Because access is XmlAccessType.PROPERTY, JAXB
 * reads and writes them through the getter and setter pairs, so renaming an accessor changes the
 * XML element name.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingConditionCustomEquationLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * Held as raw text: nothing in this class parses, validates or restricts these values, and
	 * each setter also accepts null.
	 */
	private String sourceOperation;
	private String sourceType;
	private String sourceValue;

	public String getSourceOperation() {
		return sourceOperation;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceValue() {
		return sourceValue;
	}

	public void setSourceOperation(String sourceOperation) {
		this.sourceOperation = sourceOperation;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setSourceValue(String sourceValue) {
		this.sourceValue = sourceValue;
	}
}
