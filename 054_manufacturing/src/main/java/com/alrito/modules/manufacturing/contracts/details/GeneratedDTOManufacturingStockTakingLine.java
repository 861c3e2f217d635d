/*
 * Extends a receipt line with four stock-taking quantities: system, issued, actual and a
 * difference. Each is a nullable BigDecimal behind a plain getter and setter, bound by JAXB
 * through those accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingStockTakingLine extends DTOReceiptLine implements Serializable {

	private BigDecimal systemQty;
	private BigDecimal issuedQty;
	/**
	 * qtyDiff is stored, not computed. Setting systemQty or actualQty leaves it unchanged, so
	 * whoever fills the line must set it to match.
	 */
	private BigDecimal qtyDiff;
	private BigDecimal actualQty;

	public BigDecimal getActualQty() {
		return actualQty;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public BigDecimal getQtyDiff() {
		return qtyDiff;
	}

	public BigDecimal getSystemQty() {
		return systemQty;
	}

	public void setActualQty(BigDecimal actualQty) {
		this.actualQty = actualQty;
	}

	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public void setQtyDiff(BigDecimal qtyDiff) {
		this.qtyDiff = qtyDiff;
	}

	public void setSystemQty(BigDecimal systemQty) {
		this.systemQty = systemQty;
	}
}
