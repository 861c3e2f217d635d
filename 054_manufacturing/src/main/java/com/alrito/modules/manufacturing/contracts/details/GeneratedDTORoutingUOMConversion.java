/*
 * Carries one unit-of-measure conversion row of a routing as a JAXB-bound detail line: a pair of
 * quantities, a pair of unit references and an operation sequence. Because access is PROPERTY,
 * JAXB reads and writes each value through its getter and setter pair, so a new field appears in
 * XML only once both accessors exist.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORoutingUOMConversion extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The two values and the two unit references are stored separately; nothing here relates them,
	 * computes a ratio or rejects a null, zero or negative amount.
	 */
	private BigDecimal fromValue;

	private BigDecimal toValue;

	private EntityReferenceData fromUOM;

	private EntityReferenceData toUOM;

	/**
	 * A wrapper Integer, so null means no operation is set; every getter returns null until its
	 * setter runs.
	 */
	private Integer operationSeq;

	public BigDecimal getFromValue() {
		return fromValue;
	}

	public BigDecimal getToValue() {
		return toValue;
	}

	public EntityReferenceData getFromUOM() {
		return fromUOM;
	}

	public EntityReferenceData getToUOM() {
		return toUOM;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setFromUOM(EntityReferenceData fromUOM) {
		this.fromUOM = fromUOM;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setToUOM(EntityReferenceData toUOM) {
		this.toUOM = toUOM;
	}

	public void setToValue(BigDecimal toValue) {
		this.toValue = toValue;
	}

}
