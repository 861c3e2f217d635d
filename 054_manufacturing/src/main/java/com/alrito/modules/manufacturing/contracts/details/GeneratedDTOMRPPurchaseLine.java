/*
 * Extends the supply chain document line with five decimal figures for in-stock, in-transit,
 * ordered, remaining and requested amounts, kept as an abstract, serializable bean whose getter
 * and setter pairs JAXB binds. The class derives none of these, and each is null until its setter
 * runs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPPurchaseLine extends DTOBasicSCDocumentLine
		implements Serializable {

	private java.math.BigDecimal inStock;

	private java.math.BigDecimal inTrans;

	private java.math.BigDecimal ordered;

	/**
	 * No relation among the five is enforced: remain can be set to any value, or left null,
	 * whatever the other four hold.
	 */
	private java.math.BigDecimal remain;

	private java.math.BigDecimal requested;

	public java.math.BigDecimal getInStock() {
		return this.inStock;
	}

	public java.math.BigDecimal getInTrans() {
		return this.inTrans;
	}

	public java.math.BigDecimal getOrdered() {
		return this.ordered;
	}

	public java.math.BigDecimal getRemain() {
		return this.remain;
	}

	public java.math.BigDecimal getRequested() {
		return this.requested;
	}

	public void setInStock(java.math.BigDecimal inStock) {
		this.inStock = inStock;
	}

	public void setInTrans(java.math.BigDecimal inTrans) {
		this.inTrans = inTrans;
	}

	public void setOrdered(java.math.BigDecimal ordered) {
		this.ordered = ordered;
	}

	public void setRemain(java.math.BigDecimal remain) {
		this.remain = remain;
	}

	public void setRequested(java.math.BigDecimal requested) {
		this.requested = requested;
	}
}
