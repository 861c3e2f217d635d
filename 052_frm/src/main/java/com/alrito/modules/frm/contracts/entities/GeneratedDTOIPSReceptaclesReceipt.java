/*
 * Abstract receptacle document DTO for a receipt. It holds receipt lines, an actual weight total,
 * a weight variance and an action type string, and JAXB binds each one through its getter and
 * setter.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOIPSReceptaclesReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSReceptaclesReceipt extends DTOAbstractIPSReceptaclesDocument
		implements Serializable {

	/**
	 * Both weight figures are stored as the caller sets them. Neither is computed here from the
	 * other or from the lines.
	 */
	private BigDecimal actualWeightTotal;
	private BigDecimal weightTotalVariance;
	/**
	 * Empty list by default. setDetails replaces the reference rather than copying it, so later
	 * changes to the passed list show through.
	 */
	private List<DTOIPSReceptaclesReceiptLine> details = new ArrayList<DTOIPSReceptaclesReceiptLine>();
	private String actionType;

	public BigDecimal getActualWeightTotal() {
		return this.actualWeightTotal;
	}

	public String getActionType() {
		return this.actionType;
	}

	public BigDecimal getWeightTotalVariance() {
		return this.weightTotalVariance;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setActualWeightTotal(BigDecimal actualWeightTotal) {
		this.actualWeightTotal = actualWeightTotal;
	}

	public void setWeightTotalVariance(BigDecimal weightTotalVariance) {
		this.weightTotalVariance = weightTotalVariance;
	}

	public List<DTOIPSReceptaclesReceiptLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSReceptaclesReceiptLine> details) {
		this.details = details;
	}

}
