/*
 * Carries a miscellaneous purchase order request on top of DocumentFileDTO. It holds a list of
 * DTOAbsPurchaseLine details, a DTOInvoiceMoney, and references to the supplier, the subsidiary
 * and purchasesMan. Values are stored and returned as given, and no totals are derived from the
 * lines.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsMiscPurchaseOrderReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * details starts as an empty ArrayList, so a new instance returns an empty list rather than
	 * null. setDetails can still replace it with null or with the caller's own list, which is then
	 * shared, not copied.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsPurchaseLine> details = new java.util.ArrayList<>();
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.common.flatobjects.EntityReferenceData purchasesMan;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsPurchaseLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsPurchaseLine> details) {
		this.details = details;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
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

	/**
	 * fetchDetails goes through getDetails rather than the field, so a subclass that overrides
	 * getDetails also changes what fetchDetails returns.
	 */
	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsPurchaseLine> fetchDetails() {
		return getDetails();
	}
}
