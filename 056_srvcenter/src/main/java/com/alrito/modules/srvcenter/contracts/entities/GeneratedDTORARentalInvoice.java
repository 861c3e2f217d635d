/*
 * Carries the line collections of a rental invoice on top of the shared fields of
 * DTOAbsRARentalInvoiceRequest: details, payment, external payment, schedule and standard terms
 * lines. Each list is exposed through a getter and setter pair that JAXB binds through PROPERTY
 * access, and all five start as empty ArrayLists.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTORARentalInvExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalInvStandardTermsLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalInvoiceLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalInvoicePaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalInvoiceScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORARentalInvoice extends DTOAbsRARentalInvoiceRequest implements Serializable {
	private List<DTORARentalInvExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTORARentalInvStandardTermsLine> termsLines = new ArrayList<>();
	private List<DTORARentalInvoiceLine> details = new ArrayList<>();
	private List<DTORARentalInvoicePaymentLine> paymentLines = new ArrayList<>();
	private List<DTORARentalInvoiceScheduleLine> scheduleLines = new ArrayList<>();

	public List<DTORARentalInvExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	/**
	 * Overrides the parent's getTermsLines, so code holding only the DTOAbsRARentalInvoiceRequest
	 * type reaches this invoice's terms list; the element type here must stay compatible with the
	 * parent's declared return type.
	 */
	@Override
	public List<DTORARentalInvStandardTermsLine> getTermsLines() {
		return this.termsLines;
	}

	public List<DTORARentalInvoiceLine> getDetails() {
		return this.details;
	}

	public List<DTORARentalInvoicePaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTORARentalInvoiceScheduleLine> getScheduleLines() {
		return this.scheduleLines;
	}

	/**
	 * Replaces the list reference without copying, so the caller and this object share one list
	 * afterwards; passing null leaves getDetails returning null.
	 */
	public void setDetails(List<DTORARentalInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTORARentalInvExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTORARentalInvoicePaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setScheduleLines(List<DTORARentalInvoiceScheduleLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTermsLines(List<DTORARentalInvStandardTermsLine> termsLines) {
		this.termsLines = termsLines;
	}

}
