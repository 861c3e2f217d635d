/*
 * Abstract purchase list line that extends DTOFRMAbsPriceListLine. It adds country and customer
 * references, a description, a generated purchase element, a purchase price list and a
 * generatedByEditLine value. Setters store and getters return each field unchanged, with no
 * cross-field rules or required order.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsPurchaseListLine extends DTOFRMAbsPriceListLine implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData country;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private java.lang.String description;
	/**
	 * genPurchaseElement is its own field, separate from any purchaseElement the superclass
	 * carries, so setting one does not fill the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData genPurchaseElement;
	private com.alrito.common.flatobjects.EntityReferenceData purchasePriceList;
	/**
	 * generatedByEditLine is typed as a String, not a Boolean. Any text, including empty, is
	 * accepted and no true/false parsing happens here.
	 */
	private java.lang.String generatedByEditLine;

	public GeneratedDTOFRMAbsPurchaseListLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCountry() {
		return country;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public java.lang.String getDescription() {
		return description;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGenPurchaseElement() {
		return genPurchaseElement;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasePriceList() {
		return purchasePriceList;
	}

	public java.lang.String getGeneratedByEditLine() {
		return generatedByEditLine;
	}

	public void setCountry(com.alrito.common.flatobjects.EntityReferenceData country) {
		this.country = country;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public void setGenPurchaseElement(com.alrito.common.flatobjects.EntityReferenceData genPurchaseElement) {
		this.genPurchaseElement = genPurchaseElement;
	}

	public void setGeneratedByEditLine(java.lang.String generatedByEditLine) {
		this.generatedByEditLine = generatedByEditLine;
	}

	public void setPurchasePriceList(com.alrito.common.flatobjects.EntityReferenceData purchasePriceList) {
		this.purchasePriceList = purchasePriceList;
	}

}
