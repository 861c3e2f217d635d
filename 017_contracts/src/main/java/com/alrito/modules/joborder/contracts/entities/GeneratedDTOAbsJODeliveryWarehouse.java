/*
 * Abstract base that adds a single invoice date, with a plain getter and setter, on top of
 * DTOAbsJOSalesQuotation; property access maps it as the invoiceDate property.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJODeliveryWarehouse extends DTOAbsJOSalesQuotation
		implements Serializable {

	/**
	 * Null until setInvoiceDate is called; the setter keeps the given Date reference.
	 */
	private Date invoiceDate;

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

}
