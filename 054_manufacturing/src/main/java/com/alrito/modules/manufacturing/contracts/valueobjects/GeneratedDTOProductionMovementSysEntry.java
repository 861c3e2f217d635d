/*
 * Carries one production movement entry as a serializable local entity. It holds four BigDecimal
 * quantities, a DTORawQuantity, two dates, references to an order and an owner, three integer line
 * or sequence values and a step string. Every member is a plain getter and setter pair that JAXB
 * binds by property. None of them derives, totals or checks values, so any relation between the
 * quantities is up to the code that fills them. The class is abstract and extends DTOLocalEntity,
 * whose fields are serialized with these.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionMovementSysEntry extends com.alrito.contracts.common.dtos.DTOLocalEntity
		implements Serializable {

	/**
	 * BigDecimal amounts may be null. Compare them with compareTo, because equals also compares
	 * scale: 1.0 and 1.00 are equal under compareTo but not under equals.
	 */
	private java.math.BigDecimal rejected;

	public java.math.BigDecimal getRejected() {
		return rejected;
	}

	private java.math.BigDecimal sample;

	public java.math.BigDecimal getSample() {
		return sample;
	}

	private java.math.BigDecimal scrap;

	public java.math.BigDecimal getScrap() {
		return scrap;
	}

	private java.math.BigDecimal toMove;

	public java.math.BigDecimal getToMove() {
		return toMove;
	}

	/**
	 * The quantity is held separately from the four BigDecimal amounts, and nothing here ties them
	 * together.
	 */
	private DTORawQuantity quantity;

	public DTORawQuantity getQuantity() {
		return quantity;
	}

	/**
	 * java.util.Date is mutable and the setter stores the caller's object, so changing that Date
	 * later changes this entry too.
	 */
	private java.util.Date creationDate;

	public java.util.Date getCreationDate() {
		return creationDate;
	}

	private java.util.Date valueDate;

	public java.util.Date getValueDate() {
		return valueDate;
	}

	/**
	 * Order and owner are separate references; either may be null, and neither is checked against
	 * the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData order;

	public com.alrito.common.flatobjects.EntityReferenceData getOrder() {
		return order;
	}

	private com.alrito.common.flatobjects.EntityReferenceData owner;

	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return owner;
	}

	/**
	 * Boxed Integer, so null is allowed; unboxing null to int throws NullPointerException.
	 */
	private Integer lineNumber;

	public Integer getLineNumber() {
		return lineNumber;
	}

	private Integer operationSeq;

	public Integer getOperationSeq() {
		return operationSeq;
	}

	private Integer rateOperationSequence;

	public Integer getRateOperationSequence() {
		return rateOperationSequence;
	}

	/**
	 * step is an unchecked string, returned exactly as set.
	 */
	private String step;

	public String getStep() {
		return step;
	}

	/**
	 * Setters assign directly without copying or validation, so the getters return the same
	 * objects that were passed in.
	 */
	public void setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setOrder(com.alrito.common.flatobjects.EntityReferenceData order) {
		this.order = order;
	}

	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setQuantity(DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRateOperationSequence(Integer rateOperationSequence) {
		this.rateOperationSequence = rateOperationSequence;
	}

	public void setRejected(java.math.BigDecimal rejected) {
		this.rejected = rejected;
	}

	public void setSample(java.math.BigDecimal sample) {
		this.sample = sample;
	}

	public void setScrap(java.math.BigDecimal scrap) {
		this.scrap = scrap;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setToMove(java.math.BigDecimal toMove) {
		this.toMove = toMove;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

}
