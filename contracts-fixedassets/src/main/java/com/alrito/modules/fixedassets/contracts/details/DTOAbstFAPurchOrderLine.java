package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstFAPurchOrderLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String assetName;
	private java.lang.String originLineId;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	private java.math.BigDecimal quantity;
	private java.lang.String remarks;
	private java.math.BigDecimal unsatisfiedQty;

	public java.lang.String getAssetName() {
		return assetName;
	}

	public void setAssetName(java.lang.String assetName) {
		this.assetName = assetName;
	}

	public java.lang.String getOriginLineId() {
		return originLineId;
	}

	public void setOriginLineId(java.lang.String originLineId) {
		this.originLineId = originLineId;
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

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	public java.math.BigDecimal getUnsatisfiedQty() {
		return unsatisfiedQty;
	}

	public void setUnsatisfiedQty(java.math.BigDecimal unsatisfiedQty) {
		this.unsatisfiedQty = unsatisfiedQty;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney fetchPrice() {
		return getPrice();
	}

	public void updatePrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		setPrice(price);
	}
}
