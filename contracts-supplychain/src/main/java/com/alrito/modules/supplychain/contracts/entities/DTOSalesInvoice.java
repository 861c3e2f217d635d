/*
 * Sales invoice object that adds a list of invoice lines to the header fields inherited from
 * DTOAbsSalesInvoice. JAXB reads and writes it through its getter/setter pairs.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesInvoice extends DTOAbsSalesInvoice implements Serializable {

	/**
	 * Starts as an empty list, not null. setDetails swaps in the caller's list reference, so
	 * passing null leaves getDetails returning null.
	 */
	private List<DTOSalesInvoiceLine> details = new ArrayList<>();

	public List<DTOSalesInvoiceLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSalesInvoiceLine> details) {
		this.details = details;
	}
}
