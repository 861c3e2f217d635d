/*
 * Adds purchasing-side data to DTOAbsTRInvoice: a purchases-man reference, a supplier reference,
 * and supplier registration numbers and two name strings. Each value is a plain property bound to
 * XML through its getter/setter pair, stored and returned as given and null until set.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTRPurchaseDocument extends DTOAbsTRInvoice implements Serializable {
	private EntityReferenceData purchasesMan;
	private EntityReferenceData supplier;
	/**
	 * The supplier text fields are set separately from the supplier reference; nothing here fills
	 * them from that reference or keeps them consistent with it.
	 */
	private String supplierCommercialRegNo;
	private String supplierName1;
	private String supplierName2;
	private String supplierTaxRegNo;

	public EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public String getSupplierCommercialRegNo() {
		return supplierCommercialRegNo;
	}

	public String getSupplierName1() {
		return supplierName1;
	}

	public String getSupplierName2() {
		return supplierName2;
	}

	public String getSupplierTaxRegNo() {
		return supplierTaxRegNo;
	}

	public void setPurchasesMan(EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public void setSupplierCommercialRegNo(String supplierCommercialRegNo) {
		this.supplierCommercialRegNo = supplierCommercialRegNo;
	}

	public void setSupplierName1(String supplierName1) {
		this.supplierName1 = supplierName1;
	}

	public void setSupplierName2(String supplierName2) {
		this.supplierName2 = supplierName2;
	}

	public void setSupplierTaxRegNo(String supplierTaxRegNo) {
		this.supplierTaxRegNo = supplierTaxRegNo;
	}
}
