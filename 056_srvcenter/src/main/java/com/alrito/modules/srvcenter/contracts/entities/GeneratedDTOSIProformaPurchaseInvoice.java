/*
 * Holds the proforma purchase invoice's own data on top of DTOSIAbsPurchaseDoc. It adds a
 * reference to a payment template and four lists: invoice lines, payment lines, external payment
 * lines and payment schedule lines. JAXB binds each of them through its getter and setter pair.
 * The accessors only return or assign fields, so these lists are shared with whoever set or read
 * them.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvExternalPay;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvPaySchedule;
import com.alrito.modules.srvcenter.contracts.details.DTOSIProformaPurchaseInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PROPERTY access makes JAXB use the accessor pairs below, so renaming one of them changes the
 * bound property name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIProformaPurchaseInvoice extends DTOSIAbsPurchaseDoc
		implements Serializable {

	public List<DTOSIProformaPurchaseInvoiceLine> getDetails() {
		return this.details;
	}

	public List<DTOSIProformaPurchaseInvExternalPay> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOSIProformaPurchaseInvPayLine> getPaymentLines() {
		return this.paymentLines;
	}

	/**
	 * Returns the stored reference as given; nothing in this class derives schedule lines from the
	 * template, so keeping the two consistent is left to callers.
	 */
	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public List<DTOSIProformaPurchaseInvPaySchedule> getScheduleLines() {
		return this.scheduleLines;
	}

	public void setDetails(List<DTOSIProformaPurchaseInvoiceLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(
			List<DTOSIProformaPurchaseInvExternalPay> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(List<DTOSIProformaPurchaseInvPayLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	/**
	 * Replaces the schedule list wholesale; a null argument replaces the empty default.
	 */
	public void setScheduleLines(
			List<DTOSIProformaPurchaseInvPaySchedule> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Null until set, unlike the lists below, which start empty.
	 */
	private EntityReferenceData paymentTemplate;
	/**
	 * Every list starts as an empty ArrayList, so a fresh instance yields empty collections, not
	 * null.
	 */
	private List<DTOSIProformaPurchaseInvExternalPay> externalPaymentLines = new ArrayList<>();
	private List<DTOSIProformaPurchaseInvPayLine> paymentLines = new ArrayList<>();
	private List<DTOSIProformaPurchaseInvPaySchedule> scheduleLines = new ArrayList<>();
	private List<DTOSIProformaPurchaseInvoiceLine> details = new ArrayList<>();

}
