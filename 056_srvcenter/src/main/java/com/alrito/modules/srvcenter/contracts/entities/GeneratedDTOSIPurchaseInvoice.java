/*
 * Extends the purchase invoice base from the supply chain contracts, DTOAbsPurchaseInvoice, with
 * four lists: invoice lines, external payment lines, payment schedule lines and stock documents of
 * receipt entries. Unlike the purchase order and proforma purchase invoice DTOs, it declares no
 * payment-lines list or payment template of its own. Every accessor returns or assigns the list
 * object directly, and JAXB binds each pair as a property.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvExternalPay;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvPaySchedule;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseInvoiceReceipt;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsPurchaseInvoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseInvoice extends DTOAbsPurchaseInvoice implements Serializable {

	/**
	 * Returns the live list, so changes made through it change this invoice.
	 */
	public List<DTOSIPurchaseInvoiceLine> getDetails() {
		return this.details;
	}

	public List<DTOSIPurchaseInvExternalPay> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOSIPurchaseInvPaySchedule> getScheduleLines() {
		return this.scheduleLines;
	}

	public void setDetails(List<DTOSIPurchaseInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIPurchaseInvExternalPay> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setScheduleLines(List<DTOSIPurchaseInvPaySchedule> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * The setter comes before its getter here, but JAXB pairs accessors by name, not by order; it
	 * stores the caller's list, and null replaces the empty default.
	 */
	public void setStockDocs(List<DTOSIPurchaseInvoiceReceipt> stockDocs) {
		this.stockDocs = stockDocs;
	}

	public List<DTOSIPurchaseInvoiceReceipt> getStockDocs() {
		return this.stockDocs;
	}

	/**
	 * Each list starts empty, so a fresh instance returns empty collections rather than null.
	 */
	private List<DTOSIPurchaseInvExternalPay> externalPaymentLines = new ArrayList<>();
	private List<DTOSIPurchaseInvPaySchedule> scheduleLines = new ArrayList<>();
	private List<DTOSIPurchaseInvoiceLine> details = new ArrayList<>();
	/**
	 * Receipt entries linked to the invoice, kept apart from the invoice lines in details.
	 */
	private List<DTOSIPurchaseInvoiceReceipt> stockDocs = new ArrayList<>();

}
