/*
 * Abstract sales list line that extends DTOFRMAbsPriceListLine. It adds a customer, a generated
 * sales element, a markup value object, a purchase price list reference and a flag for printing a
 * sales quotation. Each field changes only through its setter, and nothing here applies the markup
 * to any price.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsSalesListLine extends DTOFRMAbsPriceListLine implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData genSalesElement;
	/**
	 * markup is held by reference as a DTOFRMMark, and getMarkup returns that same instance.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark markup;
	private com.alrito.common.flatobjects.EntityReferenceData purchasePriceList;
	/**
	 * printSalesQuotation is boxed, so it may be null as well as true or false, and unboxing null
	 * throws a NullPointerException.
	 */
	private java.lang.Boolean printSalesQuotation;

	public GeneratedDTOFRMAbsSalesListLine() {
		super();
	}

	public java.lang.Boolean getPrintSalesQuotation() {
		return printSalesQuotation;
	}

	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark getMarkup() {
		return markup;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGenSalesElement() {
		return genSalesElement;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasePriceList() {
		return purchasePriceList;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setGenSalesElement(com.alrito.common.flatobjects.EntityReferenceData genSalesElement) {
		this.genSalesElement = genSalesElement;
	}

	public void setMarkup(com.alrito.modules.frm.contracts.valueobjects.DTOFRMMark markup) {
		this.markup = markup;
	}

	public void setPrintSalesQuotation(java.lang.Boolean printSalesQuotation) {
		this.printSalesQuotation = printSalesQuotation;
	}

	public void setPurchasePriceList(com.alrito.common.flatobjects.EntityReferenceData purchasePriceList) {
		this.purchasePriceList = purchasePriceList;
	}

}
