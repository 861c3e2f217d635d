/*
 * Adds a processedBy reference and four line lists for a misc contracting request to
 * DTOAbsMiscContracting: purchase terms, scheduled payments, external payments and request detail
 * lines. Each list starts as an empty ArrayList. Access goes only through getters that return the
 * stored list and setters that replace it, with no checks, totals or links between the lists.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOContrPurchaseReqTermsLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContReqScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContrReqExternalPaymentLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingRequestLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingRequest extends DTOAbsMiscContracting implements Serializable {

	/**
	 * Null until setProcessedBy is called; this class never assigns it on its own.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData processedBy;
	/**
	 * The lists start empty rather than null, so a new request can be filled through the getters
	 * alone.
	 */
	private java.util.List<DTOContrPurchaseReqTermsLine> purchaseTermsLines = new java.util.ArrayList<DTOContrPurchaseReqTermsLine>();
	private java.util.List<DTOMiscContReqScheduledPayLine> scheduleLines = new java.util.ArrayList<DTOMiscContReqScheduledPayLine>();
	private java.util.List<DTOMiscContrReqExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<DTOMiscContrReqExternalPaymentLine>();
	private java.util.List<DTOMiscContractingRequestLine> details = new java.util.ArrayList<DTOMiscContractingRequestLine>();

	public GeneratedDTOMiscContractingRequest() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProcessedBy() {
		return this.processedBy;
	}

	public java.util.List<DTOContrPurchaseReqTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}

	public java.util.List<DTOMiscContReqScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public java.util.List<DTOMiscContrReqExternalPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	/**
	 * Returns the list held by this request, not a copy, so edits through it take effect directly.
	 */
	public java.util.List<DTOMiscContractingRequestLine> getDetails() {
		return this.details;
	}

	/**
	 * Stores the caller's list reference as is; null is accepted and later returned by getDetails.
	 */
	public void setDetails(java.util.List<DTOMiscContractingRequestLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<DTOMiscContrReqExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setProcessedBy(com.alrito.common.flatobjects.EntityReferenceData processedBy) {
		this.processedBy = processedBy;
	}

	public void setPurchaseTermsLines(java.util.List<DTOContrPurchaseReqTermsLine> purchaseTermsLines) {
		this.purchaseTermsLines = purchaseTermsLines;
	}

	public void setScheduleLines(java.util.List<DTOMiscContReqScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

}
