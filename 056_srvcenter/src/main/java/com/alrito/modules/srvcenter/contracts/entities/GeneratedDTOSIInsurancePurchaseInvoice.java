/*
 * Carries the three line collections of an insurance purchase invoice: invoice lines, payment
 * lines and external payment lines. Header fields come from DTOAbsSIInsurancePurchaseInvoice. Each
 * list starts empty, and every accessor hands out or stores the list object itself, with JAXB
 * binding them as properties.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoiceExtPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePurchaseInvoice extends DTOAbsSIInsurancePurchaseInvoice
		implements Serializable {

	/**
	 * The returned list belongs to this DTO, so callers that add to it change what gets
	 * serialized.
	 */
	public List<DTOSIInsurancePurchaseInvoiceExtPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoiceLine> getDetails() {
		return this.details;
	}

	public List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoicePaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	/**
	 * Swaps in the caller's list object; null is accepted and replaces the empty default.
	 */
	public void setDetails(
			List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIInsurancePurchaseInvoiceExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(
			List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * All three lists start empty, so a fresh instance returns empty lists, not null, until a
	 * setter is given null.
	 */
	private List<DTOSIInsurancePurchaseInvoiceExtPayLine> externalPaymentLines = new ArrayList<>();
	private List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoiceLine> details = new ArrayList<>();
	private List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePurchaseInvoicePaymentLine> paymentLines = new ArrayList<>();

}
