/*
 * Extends an issue line with request-specific data: a selection flag, an operation and its
 * sequence, a status text, an average execution time, a weight-scale preparation document with a
 * line number, and a numeric line code. Every accessor simply reads or overwrites its field.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOIssueLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMaterialIssueReqLine extends DTOIssueLine implements Serializable {
	/**
	 * selected is a Boolean wrapper, so it has three states: true, false, and null when never set.
	 * Code that unboxes it must handle null.
	 */
	private Boolean selected;
	private EntityReferenceData operation;
	private Integer operationSeq;
	/**
	 * status is a free String; no allowed values are defined or checked here.
	 */
	private String status;
	private BigDecimal avgExecutionTime;
	private EntityReferenceData weightScalePreparationDoc;
	/**
	 * Together with weightScalePreparationDoc this identifies a line within that document. The two
	 * are set separately and never checked against each other.
	 */
	private Integer weightScalePreparationDocLineNumber;
	/**
	 * lineCode is a Long, a wider type than the Integer line number above.
	 */
	private Long lineCode;

	public BigDecimal getAvgExecutionTime() {
		return avgExecutionTime;
	}

	public Boolean getSelected() {
		return selected;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public EntityReferenceData getWeightScalePreparationDoc() {
		return weightScalePreparationDoc;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public Integer getWeightScalePreparationDocLineNumber() {
		return weightScalePreparationDocLineNumber;
	}

	public Long getLineCode() {
		return lineCode;
	}

	public String getStatus() {
		return status;
	}

	public void setAvgExecutionTime(BigDecimal avgExecutionTime) {
		this.avgExecutionTime = avgExecutionTime;
	}

	public void setLineCode(Long lineCode) {
		this.lineCode = lineCode;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setWeightScalePreparationDoc(EntityReferenceData weightScalePreparationDoc) {
		this.weightScalePreparationDoc = weightScalePreparationDoc;
	}

	public void setWeightScalePreparationDocLineNumber(Integer weightScalePreparationDocLineNumber) {
		this.weightScalePreparationDocLineNumber = weightScalePreparationDocLineNumber;
	}
}
