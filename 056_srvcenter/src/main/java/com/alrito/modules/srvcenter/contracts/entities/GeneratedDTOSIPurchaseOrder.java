/*
 * Holds the purchase order's own data on top of DTOSIAbsPurchaseDoc. It adds a payment template
 * reference and five lists: order lines, purchase terms lines, payment lines, external payment
 * lines and payment schedule lines. It mirrors the proforma purchase invoice DTO but adds the
 * terms list. Every accessor reads or assigns its field directly, and JAXB binds each getter and
 * setter pair as a property.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchasOStandardTermsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderExternalPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderPaySchedule;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseOrderPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access makes JAXB bind the accessor pairs below rather than the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIPurchaseOrder extends DTOSIAbsPurchaseDoc implements Serializable {

	/**
	 * Returns the stored reference, null until set; no schedule lines are built from it in this
	 * class.
	 */
	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	/**
	 * This property is named purchaseTermsLines, while the proforma sales invoice calls its terms
	 * list terms, so the bound element names differ between the two documents.
	 */
	public List<DTOSIPurchasOStandardTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}

	public List<DTOSIPurchaseOrderExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	/**
	 * Returns the order's own line list, not a copy; edits through it change this order.
	 */
	public List<DTOSIPurchaseOrderLine> getDetails() {
		return this.details;
	}

	public List<DTOSIPurchaseOrderPaySchedule> getScheduleLines() {
		return this.scheduleLines;
	}

	public List<DTOSIPurchaseOrderPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	/**
	 * Replaces the whole list with the caller's object; null replaces the empty default and makes
	 * getDetails return null.
	 */
	public void setDetails(List<DTOSIPurchaseOrderLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIPurchaseOrderExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTOSIPurchaseOrderPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setPurchaseTermsLines(
			List<DTOSIPurchasOStandardTermsLine> purchaseTermsLines) {
		this.purchaseTermsLines = purchaseTermsLines;
	}

	public void setScheduleLines(
			List<DTOSIPurchaseOrderPaySchedule> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Null until set, unlike the lists below.
	 */
	private EntityReferenceData paymentTemplate;
	/**
	 * All five lists start as empty ArrayLists, so a new order reports zero entries in each rather
	 * than null.
	 */
	private List<DTOSIPurchasOStandardTermsLine> purchaseTermsLines = new ArrayList<>();
	private List<DTOSIPurchaseOrderExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTOSIPurchaseOrderLine> details = new ArrayList<>();
	private List<DTOSIPurchaseOrderPaySchedule> scheduleLines = new ArrayList<>();
	private List<DTOSIPurchaseOrderPaymentLine> paymentLines = new ArrayList<>();

}
