/*
 * Describes a letter of credit as a master-file record: the parties and banks involved as
 * references, ports and shipping details as free text, delivery and expiry dates, and a nested
 * values object. Every field is a plain property with no checks or defaults, so each starts null.
 * JAXB property access marshals exactly the getter and setter pairs below, so renaming one renames
 * its XML element. Nothing here links the fields to one another, so any consistency between them
 * is left to callers.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLetterOfCreditValues;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLetterOfCredit extends MasterFileDTO implements Serializable {

	private String arrivingPort;
	private EntityReferenceData bankAccount;
	private EntityReferenceData customsParty;
	/**
	 * Kept apart from expectedDeliveryPeriod; setting one neither fills nor checks the other.
	 */
	private Date expectedDeliveryDate;
	private DTOTimePeriod expectedDeliveryPeriod;
	private EntityReferenceData insuranceParty;
	/**
	 * The getter hands back the stored Date object itself, so a caller that mutates it changes
	 * this record. The same holds for expectedDeliveryDate.
	 */
	private Date lcExpiryDate;
	/**
	 * Free text; nothing here limits it to a fixed set of values, and the same goes for the
	 * shipping way, policy and port strings.
	 */
	private String lcShapeType;
	/**
	 * Boxed Boolean, so it has three states: null when never set, true and false. Unboxing it in a
	 * condition throws NullPointerException while it is null.
	 */
	private Boolean multiShipments;
	private EntityReferenceData otherBank;
	/**
	 * Held as a plain string rather than as EntityReferenceData like the parties and banks, so
	 * nothing here resolves or checks it.
	 */
	private String proformaInvoiceID;
	private EntityReferenceData shippingParty;
	private String shippingPolicy;
	private String shippingPort;
	private String shippingWay;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private EntityReferenceData supplier;
	private EntityReferenceData supplierBank;
	private String terms;
	/**
	 * Nested value object, stored by reference and null until set.
	 */
	private DTOLetterOfCreditValues values;

	public String getArrivingPort() {
		return arrivingPort;
	}

	public void setArrivingPort(String arrivingPort) {
		this.arrivingPort = arrivingPort;
	}

	public EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public EntityReferenceData getCustomsParty() {
		return customsParty;
	}

	public void setCustomsParty(EntityReferenceData customsParty) {
		this.customsParty = customsParty;
	}

	public Date getExpectedDeliveryDate() {
		return expectedDeliveryDate;
	}

	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		this.expectedDeliveryDate = expectedDeliveryDate;
	}

	public DTOTimePeriod getExpectedDeliveryPeriod() {
		return expectedDeliveryPeriod;
	}

	public void setExpectedDeliveryPeriod(DTOTimePeriod expectedDeliveryPeriod) {
		this.expectedDeliveryPeriod = expectedDeliveryPeriod;
	}

	public EntityReferenceData getInsuranceParty() {
		return insuranceParty;
	}

	public void setInsuranceParty(EntityReferenceData insuranceParty) {
		this.insuranceParty = insuranceParty;
	}

	public Date getLcExpiryDate() {
		return lcExpiryDate;
	}

	public void setLcExpiryDate(Date lcExpiryDate) {
		this.lcExpiryDate = lcExpiryDate;
	}

	public String getLcShapeType() {
		return lcShapeType;
	}

	public void setLcShapeType(String lcShapeType) {
		this.lcShapeType = lcShapeType;
	}

	public Boolean getMultiShipments() {
		return multiShipments;
	}

	public void setMultiShipments(Boolean multiShipments) {
		this.multiShipments = multiShipments;
	}

	public EntityReferenceData getOtherBank() {
		return otherBank;
	}

	public void setOtherBank(EntityReferenceData otherBank) {
		this.otherBank = otherBank;
	}

	public String getProformaInvoiceID() {
		return proformaInvoiceID;
	}

	public void setProformaInvoiceID(String proformaInvoiceID) {
		this.proformaInvoiceID = proformaInvoiceID;
	}

	public EntityReferenceData getShippingParty() {
		return shippingParty;
	}

	public void setShippingParty(EntityReferenceData shippingParty) {
		this.shippingParty = shippingParty;
	}

	public String getShippingPolicy() {
		return shippingPolicy;
	}

	public void setShippingPolicy(String shippingPolicy) {
		this.shippingPolicy = shippingPolicy;
	}

	public String getShippingPort() {
		return shippingPort;
	}

	public void setShippingPort(String shippingPort) {
		this.shippingPort = shippingPort;
	}

	public String getShippingWay() {
		return shippingWay;
	}

	public void setShippingWay(String shippingWay) {
		this.shippingWay = shippingWay;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public EntityReferenceData getSupplierBank() {
		return supplierBank;
	}

	public void setSupplierBank(EntityReferenceData supplierBank) {
		this.supplierBank = supplierBank;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public DTOLetterOfCreditValues getValues() {
		return values;
	}

	public void setValues(DTOLetterOfCreditValues values) {
		this.values = values;
	}
}
