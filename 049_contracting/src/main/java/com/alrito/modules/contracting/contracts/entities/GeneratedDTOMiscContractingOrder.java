/*
 * Adds a processedBy reference and four line lists for a misc contracting order to
 * DTOAbsMiscContracting: purchase terms, external payments, scheduled payments and order detail
 * lines. The lists start empty, getters return the stored lists and setters swap them. Apart from
 * processedBy, it has the same shape as the invoice class above, but with order-typed line
 * classes.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOContrPurchaseOrderTermsLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscCOExternalPaymentLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContOrdScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingOrderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMiscContractingOrder extends DTOAbsMiscContracting implements Serializable {

	/**
	 * Stays null until setProcessedBy is called; nothing in this class fills it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData processedBy;
	/**
	 * Created empty with the object, so each getter yields a list that can be appended to straight
	 * away.
	 */
	private java.util.List<DTOContrPurchaseOrderTermsLine> purchaseTermsLines = new java.util.ArrayList<DTOContrPurchaseOrderTermsLine>();
	private java.util.List<DTOMiscCOExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<DTOMiscCOExternalPaymentLine>();
	private java.util.List<DTOMiscContOrdScheduledPayLine> scheduleLines = new java.util.ArrayList<DTOMiscContOrdScheduledPayLine>();
	private java.util.List<DTOMiscContractingOrderLine> details = new java.util.ArrayList<DTOMiscContractingOrderLine>();

	public GeneratedDTOMiscContractingOrder() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProcessedBy() {
		return this.processedBy;
	}

	public java.util.List<DTOContrPurchaseOrderTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}

	public java.util.List<DTOMiscCOExternalPaymentLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public java.util.List<DTOMiscContOrdScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	/**
	 * The returned list is the live one held by this order; changes through it need no setter
	 * call.
	 */
	public java.util.List<DTOMiscContractingOrderLine> getDetails() {
		return this.details;
	}

	/**
	 * No copy is taken; a null argument leaves getDetails returning null.
	 */
	public void setDetails(java.util.List<DTOMiscContractingOrderLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<DTOMiscCOExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setProcessedBy(com.alrito.common.flatobjects.EntityReferenceData processedBy) {
		this.processedBy = processedBy;
	}

	public void setPurchaseTermsLines(java.util.List<DTOContrPurchaseOrderTermsLine> purchaseTermsLines) {
		this.purchaseTermsLines = purchaseTermsLines;
	}

	public void setScheduleLines(java.util.List<DTOMiscContOrdScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

}
