package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsMiscPurchaseOrderReq implements java.io.Serializable {
	private java.lang.Object details;
	private com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher money;
	private com.alrito.common.flatobjects.EntityReferenceData purchasesMan;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public java.lang.Object getDetails() {
		return details;
	}

	public void setDetails(java.lang.Object details) {
		this.details = details;
	}

	public com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher getMoney() {
		return money;
	}

	public void setMoney(com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher money) {
		this.money = money;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public void setPurchasesMan(com.alrito.common.flatobjects.EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public java.lang.Object fetchDetails() {
		return getDetails();
	}
}
