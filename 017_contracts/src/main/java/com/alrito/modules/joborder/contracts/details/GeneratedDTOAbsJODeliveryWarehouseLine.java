/*
 * Abstract generated base for delivery-warehouse lines, extending the sales-quotation line with
 * one plain getter/setter property for the amount remaining from invoice.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJODeliveryWarehouseLine extends DTOAbsJOSalesQuotationLine implements Serializable {

	/**
	 * BigDecimal with no default, so it stays null until set.
	 */
	private BigDecimal remainingFromInvoice;

	public BigDecimal getRemainingFromInvoice() {
		return remainingFromInvoice;
	}

	public void setRemainingFromInvoice(BigDecimal remainingFromInvoice) {
		this.remainingFromInvoice = remainingFromInvoice;
	}
}
