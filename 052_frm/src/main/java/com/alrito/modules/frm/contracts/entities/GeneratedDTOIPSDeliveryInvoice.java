/*
 * Adds the collections of a delivery invoice to the document fields inherited from
 * DTOAbsIPSDeliveryDocument: invoice lines, payment lines and external payment lines. The class
 * only stores and returns these lists and computes no totals or links between them, so any
 * agreement between lines and payments is kept elsewhere.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOIPSDeliveryInvoice extends DTOAbsIPSDeliveryDocument implements Serializable {
	/**
	 * The three lists start as empty ArrayLists, so a freshly built invoice never returns null
	 * from these getters unless a setter is given null.
	 */
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoiceLine> details = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoiceLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSInvoiceExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSInvoiceExternalPaymentLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoicePaymentLine> paymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoicePaymentLine>();
	public GeneratedDTOIPSDeliveryInvoice() {
		super();
	}
	/**
	 * Returns the stored list itself rather than a copy, so adding lines through this getter
	 * changes the invoice in place.
	 */
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoiceLine> getDetails() {
        return this.details;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSInvoiceExternalPaymentLine> getExternalPaymentLines() {
        return this.externalPaymentLines;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoicePaymentLine> getPaymentLines() {
        return this.paymentLines;
    }
	/**
	 * Swaps in the caller's list reference without copying it, so later changes the caller makes
	 * to that list show up in this DTO.
	 */
	public void setDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoiceLine> value) {
        this.details = value;
    }
	public void setExternalPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSInvoiceExternalPaymentLine> value) {
        this.externalPaymentLines = value;
    }
	public void setPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryInvoicePaymentLine> value) {
        this.paymentLines = value;
    }
}
