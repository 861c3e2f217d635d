/*
 * Stock issue request line on DTOBasicSCDocumentLine. It adds a line code, a selection flag, a
 * status string, and a reference plus line number pointing into a weight scale preparation
 * document.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockIssueReqLine extends DTOBasicSCDocumentLine implements Serializable {

	private String lineCode;
	/**
	 * Boolean wrapper with three states; null is neither selected nor unselected, and unboxing it
	 * while null throws NullPointerException.
	 */
	private Boolean selected;
	/**
	 * Free text rather than an enum, so any string is accepted and nothing checks it.
	 */
	private String status;
	/**
	 * The document reference and the line number work as a pair, but each setter changes only its
	 * own field, so set both together.
	 */
	private EntityReferenceData weightScalePreparationDoc;
	private Integer weightScalePreparationDocLineNumber;

	public String getLineCode() {
		return lineCode;
	}

	public void setLineCode(String lineCode) {
		this.lineCode = lineCode;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public EntityReferenceData getWeightScalePreparationDoc() {
		return weightScalePreparationDoc;
	}

	public void setWeightScalePreparationDoc(EntityReferenceData weightScalePreparationDoc) {
		this.weightScalePreparationDoc = weightScalePreparationDoc;
	}

	public Integer getWeightScalePreparationDocLineNumber() {
		return weightScalePreparationDocLineNumber;
	}

	public void setWeightScalePreparationDocLineNumber(Integer weightScalePreparationDocLineNumber) {
		this.weightScalePreparationDocLineNumber = weightScalePreparationDocLineNumber;
	}
}
