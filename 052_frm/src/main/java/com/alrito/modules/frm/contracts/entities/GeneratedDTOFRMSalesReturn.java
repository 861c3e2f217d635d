/*
 * Carries the line collections of a sales return on top of the invoice fields inherited from
 * DTOFRMAbsSalesInvoice: the return lines, einvoice lines, payment lines and external payment
 * lines. Each collection is a plain list exposed through a getter and setter, with no checks or
 * totals computed here.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOFRMSalesReturn extends DTOFRMAbsSalesInvoice implements Serializable {
	/**
	 * All four lists start empty rather than null, so a fresh instance can be filled through the
	 * getters alone and serialized without null lists.
	 */
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMEInvoiceSalesReturnLine> einvoiceDetails = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMEInvoiceSalesReturnLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnExternalPayment> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnExternalPayment>();
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnLine> details = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnPaymentLine> paymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnPaymentLine>();
	public GeneratedDTOFRMSalesReturn() {
		super();
	}
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMEInvoiceSalesReturnLine> getEinvoiceDetails() {
        return this.einvoiceDetails;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnExternalPayment> getExternalPaymentLines() {
        return this.externalPaymentLines;
    }
	/**
	 * The getters hand out the stored list itself, so callers editing the returned list edit this
	 * DTO.
	 */
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnLine> getDetails() {
        return this.details;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnPaymentLine> getPaymentLines() {
        return this.paymentLines;
    }
	/**
	 * The setters replace the whole list reference without copying it; null is accepted and later
	 * makes the matching getter return null.
	 */
	public void setDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnLine> value) {
        this.details = value;
    }
	public void setEinvoiceDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMEInvoiceSalesReturnLine> value) {
        this.einvoiceDetails = value;
    }
	public void setExternalPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnExternalPayment> value) {
        this.externalPaymentLines = value;
    }
	public void setPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnPaymentLine> value) {
        this.paymentLines = value;
    }
}
