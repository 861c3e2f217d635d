/*
 * Extends the shared purchase document with what a contracting purchase order needs. It adds
 * collection and delivery dates, a delivery period, and links to a contract, payment template,
 * project and term analysis card. It also holds four line lists: order details, standard purchase
 * terms, external payments and scheduled payments. Every value passes through a getter and setter
 * pair, which is what JAXB binds under property access, and the class only holds what callers set.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.contracting.contracts.details.DTOContPurchOStandardTermsLine;
import com.alrito.modules.contracting.contracts.details.DTOContPurchOrdExternalPayLine;
import com.alrito.modules.contracting.contracts.details.DTOContPurchOrdSchdulePayLine;
import com.alrito.modules.contracting.contracts.details.DTOContractPurchaseOrderLine;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPurchaseOrder extends DTOPurchaseDocument implements Serializable {

	// primitive fields and entity references

	private Boolean disableAfterUse;
	/**
	 * The DTOTimePeriod is held by reference, so the object passed to setDeliveryPeriod is the
	 * same one later returned.
	 */
	private DTOTimePeriod deliveryPeriod;
	/**
	 * Both dates are mutable Date objects kept by reference, so changes made to them elsewhere
	 * show through here.
	 */
	private Date collectDate;
	private Date deliveryDate;

	/**
	 * Each of these four links is an EntityReferenceData pointing at another record, and each is
	 * null until its setter runs.
	 */
	private EntityReferenceData contract;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData project;
	private EntityReferenceData termAnalysisCard;

	/**
	 * All four line lists start empty rather than null, and their getters return these same lists,
	 * so callers can append lines directly.
	 */
	private List<DTOContPurchOStandardTermsLine> purchaseTermsLines = new ArrayList<>();
	private List<DTOContPurchOrdExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTOContPurchOrdSchdulePayLine> scheduleLines = new ArrayList<>();
	private List<DTOContractPurchaseOrderLine> details = new ArrayList<>();

	/**
	 * Boxed flag that reads null when never set, so unboxing it straight to boolean throws
	 * NullPointerException.
	 */
	public Boolean getDisableAfterUse() {
		return this.disableAfterUse;
	}

	public DTOTimePeriod getDeliveryPeriod() {
		return this.deliveryPeriod;
	}

	public Date getCollectDate() {
		return this.collectDate;
	}

	public Date getDeliveryDate() {
		return this.deliveryDate;
	}

	public EntityReferenceData getContract() {
		return this.contract;
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public EntityReferenceData getProject() {
		return this.project;
	}

	public EntityReferenceData getTermAnalysisCard() {
		return this.termAnalysisCard;
	}

	public List<DTOContPurchOStandardTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}

	public List<DTOContPurchOrdExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	public List<DTOContPurchOrdSchdulePayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public List<DTOContractPurchaseOrderLine> getDetails() {
		return this.details;
	}

	public void setCollectDate(Date collectDate) {
		this.collectDate = collectDate;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryPeriod(DTOTimePeriod deliveryPeriod) {
		this.deliveryPeriod = deliveryPeriod;
	}

	/**
	 * Replaces the whole details list with the caller's reference rather than copying into it; a
	 * null argument leaves getDetails returning null.
	 */
	public void setDetails(List<DTOContractPurchaseOrderLine> details) {
		this.details = details;
	}

	public void setDisableAfterUse(Boolean disableAfterUse) {
		this.disableAfterUse = disableAfterUse;
	}

	public void setExternalPaymentLines(List<DTOContPurchOrdExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setPurchaseTermsLines(List<DTOContPurchOStandardTermsLine> purchaseTermsLines) {
		this.purchaseTermsLines = purchaseTermsLines;
	}

	public void setScheduleLines(List<DTOContPurchOrdSchdulePayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTermAnalysisCard(EntityReferenceData termAnalysisCard) {
		this.termAnalysisCard = termAnalysisCard;
	}

}
