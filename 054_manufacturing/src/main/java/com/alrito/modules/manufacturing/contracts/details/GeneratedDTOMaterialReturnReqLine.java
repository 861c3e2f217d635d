/*
 * Adds an operation reference and an operation sequence number to the inherited receipt-line data.
 * Both are bound by JAXB through their getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMaterialReturnReqLine extends DTOReceiptLine implements Serializable {

	/**
	 * Either field may be null, and setting one does not touch the other, so callers must keep
	 * them consistent.
	 */
	private EntityReferenceData operation;
	private Integer operationSeq;

	public EntityReferenceData getOperation() {
		return operation;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}
}
