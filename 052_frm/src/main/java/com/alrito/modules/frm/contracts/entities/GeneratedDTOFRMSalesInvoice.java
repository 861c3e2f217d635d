/*
 * Extends the sales invoice base with five line lists, covering invoice lines, payment lines,
 * external payments, einvoice lines and invoiced bill of lading lines, plus two text fields. JAXB
 * maps each getter and setter pair as a property. All five lists are created empty, so the getters
 * return non-null lists that callers can fill in place until a setter swaps one out.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOFRMEInvoiceSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMInvoicedBillOfLadingLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesInvExternalPayment;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMSalesInvoice extends DTOFRMAbsSalesInvoice implements Serializable {

	private List<DTOFRMEInvoiceSalesInvoiceLine> einvoiceDetails = new ArrayList<DTOFRMEInvoiceSalesInvoiceLine>();
	/**
	 * billDetails holds structured lines while billOfLadings below is a single string. Nothing
	 * here keeps the two in step, so updating one leaves the other unchanged.
	 */
	private List<DTOFRMInvoicedBillOfLadingLine> billDetails = new ArrayList<DTOFRMInvoicedBillOfLadingLine>();
	private List<DTOFRMSalesInvExternalPayment> externalPaymentLines = new ArrayList<DTOFRMSalesInvExternalPayment>();
	private List<DTOFRMSalesInvoiceLine> details = new ArrayList<DTOFRMSalesInvoiceLine>();
	private List<DTOFRMSalesInvoicePaymentLine> paymentLines = new ArrayList<DTOFRMSalesInvoicePaymentLine>();
	/**
	 * A single string that the class neither formats nor parses, so its layout is whatever the
	 * caller sets.
	 */
	private String billOfLadings;
	private String containerNumbers;

	public List<DTOFRMEInvoiceSalesInvoiceLine> getEinvoiceDetails() {
		return this.einvoiceDetails;
	}

	public List<DTOFRMInvoicedBillOfLadingLine> getBillDetails() {
		return this.billDetails;
	}

	public List<DTOFRMSalesInvExternalPayment> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOFRMSalesInvoiceLine> getDetails() {
		return this.details;
	}

	public List<DTOFRMSalesInvoicePaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public String getBillOfLadings() {
		return this.billOfLadings;
	}

	public String getContainerNumbers() {
		return this.containerNumbers;
	}

	public void setBillDetails(List<DTOFRMInvoicedBillOfLadingLine> billDetails) {
		this.billDetails = billDetails;
	}

	public void setBillOfLadings(String billOfLadings) {
		this.billOfLadings = billOfLadings;
	}

	public void setContainerNumbers(String containerNumbers) {
		this.containerNumbers = containerNumbers;
	}

	/**
	 * Assigns the reference, so the invoice and the caller share one list. A null argument makes
	 * getDetails return null instead of an empty list.
	 */
	public void setDetails(List<DTOFRMSalesInvoiceLine> details) {
		this.details = details;
	}

	public void setEinvoiceDetails(List<DTOFRMEInvoiceSalesInvoiceLine> einvoiceDetails) {
		this.einvoiceDetails = einvoiceDetails;
	}

	public void setExternalPaymentLines(List<DTOFRMSalesInvExternalPayment> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTOFRMSalesInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

}
