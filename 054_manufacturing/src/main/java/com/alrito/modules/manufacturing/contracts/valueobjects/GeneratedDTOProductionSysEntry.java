/*
 * Holds a production entry's toMove, scrap, sample and rejected amounts together with an order
 * reference and an operation sequence. Each is a JAXB-bound getter and setter pair on an abstract
 * DTOLocalEntity subclass. It has the same amount fields as the movement entry, but none of its
 * dates, owner, line number or step.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionSysEntry extends com.alrito.contracts.common.dtos.DTOLocalEntity
		implements Serializable {

	/**
	 * No method sums or checks these amounts; each may be null and is returned exactly as set.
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

	private com.alrito.common.flatobjects.EntityReferenceData order;

	public com.alrito.common.flatobjects.EntityReferenceData getOrder() {
		return order;
	}

	private Integer operationSeq;

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setOrder(com.alrito.common.flatobjects.EntityReferenceData order) {
		this.order = order;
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

	public void setToMove(java.math.BigDecimal toMove) {
		this.toMove = toMove;
	}

}
