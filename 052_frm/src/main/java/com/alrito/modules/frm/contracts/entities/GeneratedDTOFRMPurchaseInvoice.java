/*
 * Carries a purchase invoice's validity dates and its two line collections on top of what
 * DTOFRMAbsPurchaseInvoice supplies, all exposed as JAXB properties. Both lists start empty, so a
 * fresh instance returns non-null lists until a setter replaces one, possibly with null.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOFRMPurchaseInvoiceExternalPaymentLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPurchaseInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPurchaseInvoice extends DTOFRMAbsPurchaseInvoice implements Serializable {

	/**
	 * Date is mutable and the getter hands back the stored instance, so a caller that changes the
	 * returned Date changes this invoice's date too.
	 */
	private Date frmValidFrom;
	private Date frmValidTo;
	private List<DTOFRMPurchaseInvoiceExternalPaymentLine> externalPaymentLines = new ArrayList<DTOFRMPurchaseInvoiceExternalPaymentLine>();
	private List<DTOFRMPurchaseInvoiceLine> details = new ArrayList<DTOFRMPurchaseInvoiceLine>();

	public Date getFrmValidFrom() {
		return this.frmValidFrom;
	}

	public Date getFrmValidTo() {
		return this.frmValidTo;
	}

	public List<DTOFRMPurchaseInvoiceExternalPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOFRMPurchaseInvoiceLine> getDetails() {
		return this.details;
	}

	/**
	 * Replaces the list reference instead of copying its items, so the invoice and the caller then
	 * share one list; passing null makes getDetails return null.
	 */
	public void setDetails(List<DTOFRMPurchaseInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTOFRMPurchaseInvoiceExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setFrmValidFrom(Date frmValidFrom) {
		this.frmValidFrom = frmValidFrom;
	}

	public void setFrmValidTo(Date frmValidTo) {
		this.frmValidTo = frmValidTo;
	}
}
