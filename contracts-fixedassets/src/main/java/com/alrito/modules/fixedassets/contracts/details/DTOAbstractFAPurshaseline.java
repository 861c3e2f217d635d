package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractFAPurshaseline extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String assetNameFromPurchaseOrder;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	private java.math.BigDecimal quantity;
	private java.lang.Integer taxesPercentages;

	public java.lang.String getAssetNameFromPurchaseOrder() {
		return assetNameFromPurchaseOrder;
	}

	public void setAssetNameFromPurchaseOrder(java.lang.String assetNameFromPurchaseOrder) {
		this.assetNameFromPurchaseOrder = assetNameFromPurchaseOrder;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public java.lang.Integer getTaxesPercentages() {
		return taxesPercentages;
	}

	public void setTaxesPercentages(java.lang.Integer taxesPercentages) {
		this.taxesPercentages = taxesPercentages;
	}

	public void updateTaxesPercentages(int taxesPercentages) {
		setTaxesPercentages(taxesPercentages);
	}
}
