/*
 * Abstract mail-item document DTO for retention. It carries retention lines, a stored actual
 * weight total and two type strings, and JAXB binds each of these through its getter and setter
 * pair.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOIPSMailRetentionDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSMailRetentionDocument extends DTOAbstractIPSMailItemDocument
		implements Serializable {

	/**
	 * Held exactly as set. Nothing in this class sums it from the detail lines, so it can disagree
	 * with them.
	 */
	private BigDecimal actualWeightTotal;
	private List<DTOIPSMailRetentionDocumentLine> details = new ArrayList<DTOIPSMailRetentionDocumentLine>();
	/**
	 * Plain strings with no check on their values here. Both stay null until their setters are
	 * called.
	 */
	private String actionType;
	private String retentionType;

	public BigDecimal getActualWeightTotal() {
		return this.actualWeightTotal;
	}

	public String getActionType() {
		return this.actionType;
	}

	public String getRetentionType() {
		return this.retentionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setActualWeightTotal(BigDecimal actualWeightTotal) {
		this.actualWeightTotal = actualWeightTotal;
	}

	public void setRetentionType(String retentionType) {
		this.retentionType = retentionType;
	}

	public List<DTOIPSMailRetentionDocumentLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSMailRetentionDocumentLine> details) {
		this.details = details;
	}

}
