/*
 * Extends DTOBasicSCDocument into a receipt document with customer, purchases man and supplier
 * references. Each starts null and each is independent. Nothing here requires one of customer or
 * supplier to be set, or forbids setting both.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptDocument extends DTOBasicSCDocument implements Serializable {

	private EntityReferenceData customer;
	private EntityReferenceData purchasesMan;
	private EntityReferenceData supplier;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public void setPurchasesMan(EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
