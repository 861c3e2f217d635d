/*
 * An abstract detail line for one delivery item. It holds a mail item id string, a delivery
 * service item reference, a BigDecimal quantity, a free-text receiver response and a
 * DTOInvoiceLineMoney price. Every value is a plain stored property read and written by JAXB
 * through its accessors, and nothing links the quantity to the price.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsIPSDeliveryDocumentLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept as a string and not checked for format or uniqueness in this class.
	 */
	private String mailItemId;
	private EntityReferenceData deliveryServiceItem;
	/**
	 * Written with its full package name instead of an import, but it is the same
	 * java.math.BigDecimal type. It is null until set, and zero or negative values are not
	 * rejected here.
	 */
	private java.math.BigDecimal quantity;
	private String receiverResponse;
	/**
	 * Holds the money object by reference, so changes made to the object returned by getPrice show
	 * up on this line.
	 */
	private DTOInvoiceLineMoney price;

	public GeneratedDTOAbsIPSDeliveryDocumentLine() {
	}

	public String getMailItemId() {
		return mailItemId;
	}

	public void setMailItemId(String mailItemId) {
		this.mailItemId = mailItemId;
	}

	public EntityReferenceData getDeliveryServiceItem() {
		return deliveryServiceItem;
	}

	public void setDeliveryServiceItem(EntityReferenceData deliveryServiceItem) {
		this.deliveryServiceItem = deliveryServiceItem;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getReceiverResponse() {
		return receiverResponse;
	}

	public void setReceiverResponse(String receiverResponse) {
		this.receiverResponse = receiverResponse;
	}

	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

}
