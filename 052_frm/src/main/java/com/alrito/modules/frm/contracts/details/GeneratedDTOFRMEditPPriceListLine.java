/*
 * Carries one editable price-list line for JAXB binding. It holds a DTOFRMPriceListLine value
 * object, an attachment, four EntityReferenceData links and three strings, over the base
 * detail-line data. Each field has a getter and setter pair, which is what PROPERTY access binds.
 * The setters assign without validation, so passing null clears a field.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMEditPPriceListLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * A nested value object: serialising this line, by JAXB or by Java serialization, also writes
	 * its contents.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine priceListLine;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * country, customer, genPurchaseElement and purchasePriceList are independent references;
	 * setting one neither fills nor checks the others.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData country;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData genPurchaseElement;
	private com.alrito.common.flatobjects.EntityReferenceData purchasePriceList;
	/**
	 * A plain String with no format check. Nothing in this class assigns it, so it stays null
	 * until a caller sets it.
	 */
	private String generatedLineId;
	/**
	 * Free text rather than an enum, so any string is accepted, and comparisons elsewhere must
	 * match its exact spelling.
	 */
	private String priceListType;
	private String remark;

	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine getPriceListLine() {
		return this.priceListLine;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return this.attachment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCountry() {
		return this.country;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return this.customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getGenPurchaseElement() {
		return this.genPurchaseElement;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasePriceList() {
		return this.purchasePriceList;
	}

	public String getGeneratedLineId() {
		return this.generatedLineId;
	}

	public String getPriceListType() {
		return this.priceListType;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment0) {
		this.attachment = attachment0;
	}

	public void setCountry(com.alrito.common.flatobjects.EntityReferenceData country0) {
		this.country = country0;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer0) {
		this.customer = customer0;
	}

	public void setGenPurchaseElement(com.alrito.common.flatobjects.EntityReferenceData genPurchaseElement0) {
		this.genPurchaseElement = genPurchaseElement0;
	}

	public void setGeneratedLineId(String generatedLineId0) {
		this.generatedLineId = generatedLineId0;
	}

	/**
	 * Stores the object it is given, not a copy, so the caller and this line share it from then
	 * on.
	 */
	public void setPriceListLine(com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine priceListLine0) {
		this.priceListLine = priceListLine0;
	}

	public void setPriceListType(String priceListType0) {
		this.priceListType = priceListType0;
	}

	public void setPurchasePriceList(com.alrito.common.flatobjects.EntityReferenceData purchasePriceList0) {
		this.purchasePriceList = purchasePriceList0;
	}

	public void setRemark(String remark0) {
		this.remark = remark0;
	}

}
