/*
 * Abstract base for price list lines. It adds an attachment, a nested price list line value
 * object, a purchase element reference, a price list type string and a remark to
 * DTODetailLineWithAdditional. The operation, purchase list and sales list line classes in this
 * package extend DTOFRMAbsPriceListLine.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsPriceListLine extends
		com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * priceListLine nests a whole DTOFRMPriceListLine held by reference, so the line and whoever
	 * set it share one instance.
	 */
	private com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine priceListLine;
	private com.alrito.common.flatobjects.EntityReferenceData purchaseElement;
	/**
	 * priceListType is free text. The setter accepts any string, so nothing here limits it to a
	 * known set of types.
	 */
	private java.lang.String priceListType;
	private java.lang.String remark;

	public GeneratedDTOFRMAbsPriceListLine() {
		super();
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine getPriceListLine() {
		return priceListLine;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchaseElement() {
		return purchaseElement;
	}

	public java.lang.String getPriceListType() {
		return priceListType;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setPriceListLine(
			com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine priceListLine) {
		this.priceListLine = priceListLine;
	}

	public void setPriceListType(java.lang.String priceListType) {
		this.priceListType = priceListType;
	}

	public void setPurchaseElement(com.alrito.common.flatobjects.EntityReferenceData purchaseElement) {
		this.purchaseElement = purchaseElement;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

}
