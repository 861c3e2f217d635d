/*
 * Abstract sales-invoice line that extends DTOFRMAbsInvoiceLine with two BigDecimal amounts, cost
 * and diff. diff is stored as passed and never derived from cost, so setting cost to 80 leaves
 * diff unchanged.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsSalesInvoiceLine extends DTOFRMAbsInvoiceLine implements Serializable {

	private java.math.BigDecimal cost;
	private java.math.BigDecimal diff;

	public GeneratedDTOFRMAbsSalesInvoiceLine() {
		super();
	}

	public java.math.BigDecimal getCost() {
		return cost;
	}

	public java.math.BigDecimal getDiff() {
		return diff;
	}

	public void setCost(java.math.BigDecimal cost) {
		this.cost = cost;
	}

	public void setDiff(java.math.BigDecimal diff) {
		this.diff = diff;
	}

}
