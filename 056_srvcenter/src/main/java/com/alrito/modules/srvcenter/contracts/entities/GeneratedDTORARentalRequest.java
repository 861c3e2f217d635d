/*
 * Carries the line collections of a rental request on top of DTOAbsRARentalInvoiceRequest. It
 * mirrors the invoice carrier, with request-specific line types for details, payment, external
 * payment, schedule and standard terms lines. All five lists begin empty, and JAXB reads and
 * writes them through the public getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTORARentalReqExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalReqLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalReqPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalReqScheduleLine;
import com.alrito.modules.srvcenter.contracts.details.DTORARentalReqStandardTermsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORARentalRequest extends DTOAbsRARentalInvoiceRequest implements Serializable {
	private List<DTORARentalReqExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTORARentalReqLine> details = new ArrayList<>();
	private List<DTORARentalReqPaymentLine> paymentLines = new ArrayList<>();
	private List<DTORARentalReqScheduleLine> scheduleLines = new ArrayList<>();
	private List<DTORARentalReqStandardTermsLine> termsLines = new ArrayList<>();

	public List<DTORARentalReqExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTORARentalReqLine> getDetails() {
		return this.details;
	}

	public List<DTORARentalReqPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTORARentalReqScheduleLine> getScheduleLines() {
		return this.scheduleLines;
	}

	/**
	 * As the parent-level terms accessor, this override lets shared code typed as
	 * DTOAbsRARentalInvoiceRequest read the request's terms lines without knowing the subclass.
	 */
	@Override
	public List<DTORARentalReqStandardTermsLine> getTermsLines() {
		return this.termsLines;
	}

	/**
	 * Stores the given list itself rather than a copy; the other list setters below work the same
	 * way, and a null argument replaces the empty default with null.
	 */
	public void setDetails(List<DTORARentalReqLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(List<DTORARentalReqExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTORARentalReqPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setScheduleLines(List<DTORARentalReqScheduleLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTermsLines(List<DTORARentalReqStandardTermsLine> termsLines) {
		this.termsLines = termsLines;
	}

}
