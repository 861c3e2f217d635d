/*
 * Adds the collections of a delivery request to the document fields inherited from
 * DTOAbsIPSDeliveryDocument: request lines, payment lines and external payment lines. Its layout
 * matches the delivery invoice DTO but uses request-specific line types, and it stores these lists
 * without validation or calculation.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOIPSDeliveryRequest extends DTOAbsIPSDeliveryDocument implements Serializable {
	/**
	 * Each list is created empty with the object, so code that fills a new request can call a
	 * getter and add to it without a null check.
	 */
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestLine> details = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSRequestExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSRequestExternalPaymentLine>();
	private List    <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestPaymentLine> paymentLines = new java.util.ArrayList<com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestPaymentLine>();
	public GeneratedDTOIPSDeliveryRequest() {
		super();
	}
	/**
	 * Returns the live list held by this DTO, so edits made through the returned list affect the
	 * request directly.
	 */
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestLine> getDetails() {
        return this.details;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSRequestExternalPaymentLine> getExternalPaymentLines() {
        return this.externalPaymentLines;
    }
	public java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestPaymentLine> getPaymentLines() {
        return this.paymentLines;
    }
	/**
	 * Stores the given list as it is, without copying it; null is allowed and leaves getDetails
	 * returning null until a new list is set.
	 */
	public void setDetails(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestLine> value) {
        this.details = value;
    }
	public void setExternalPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSRequestExternalPaymentLine> value) {
        this.externalPaymentLines = value;
    }
	public void setPaymentLines(java.util.List <com.alrito.modules.frm.contracts.details.DTOIPSDeliveryRequestPaymentLine> value) {
        this.paymentLines = value;
    }
}
