/*
 * Adds four line lists for a misc contracting invoice to DTOAbsMiscContracting: purchase terms
 * lines, external payment lines, scheduled payment lines and detail lines. Each list is created
 * empty with the object. It is reached only through a getter that returns the stored list and a
 * setter that replaces it, so nothing here sums, checks or links the lists.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOContrPurchaseInvTermsLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscCIExternalPaymentLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContInvScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingInvLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingInvoice extends DTOAbsMiscContracting implements Serializable {

	/**
	 * The lists are created eagerly, so a fresh invoice reports zero lines of each kind instead of
	 * null.
	 */
	private java.util.List<DTOContrPurchaseInvTermsLine> purchaseTermsLines = new java.util.ArrayList<DTOContrPurchaseInvTermsLine>();
	private java.util.List<DTOMiscCIExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<DTOMiscCIExternalPaymentLine>();
	private java.util.List<DTOMiscContInvScheduledPayLine> scheduleLines = new java.util.ArrayList<DTOMiscContInvScheduledPayLine>();
	private java.util.List<DTOMiscContractingInvLine> details = new java.util.ArrayList<DTOMiscContractingInvLine>();

	public GeneratedDTOMiscContractingInvoice() {
	}

	public java.util.List<DTOContrPurchaseInvTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}

	public java.util.List<DTOMiscCIExternalPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public java.util.List<DTOMiscContInvScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	/**
	 * Callers edit the details by changing the returned list, which is the one held by this
	 * invoice.
	 */
	public java.util.List<DTOMiscContractingInvLine> getDetails() {
		return this.details;
	}

	/**
	 * Keeps the passed list itself without copying; a null argument is stored too.
	 */
	public void setDetails(java.util.List<DTOMiscContractingInvLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<DTOMiscCIExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPurchaseTermsLines(java.util.List<DTOContrPurchaseInvTermsLine> purchaseTermsLines) {
		this.purchaseTermsLines = purchaseTermsLines;
	}

	public void setScheduleLines(java.util.List<DTOMiscContInvScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

}
