/*
 * Stock receipt line on DTOBasicSCDocumentLine that adds a single totalCost amount.
 */
package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockReceiptLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * Stored as given; nothing here derives it from quantity or unit cost, and it may be null.
	 */
	private BigDecimal totalCost;

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}
