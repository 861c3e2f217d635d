/*
 * Adds header properties on top of DocumentFileDTO: party and area references, money, tax flags
 * and tax fields, two dates, an address, a shipment address and a phone number. Because the class
 * is abstract, only concrete subclasses can be created. With PROPERTY access, JAXB maps these
 * values through the getter and setter pairs, not the raw fields. No method here validates, copies
 * or derives anything, so each getter returns exactly what its setter last stored, and null before
 * any set.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsIPSDeliveryDocument extends DocumentFileDTO
		implements Serializable {
	/**
	 * The three flags are Boolean wrappers, so each can be null as well as true or false, and
	 * unboxing an unset one throws NullPointerException.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean modifiableTax;
	private Boolean taxable;
	private com.alrito.contracts.common.dtos.DTOAddress shipmentAddress;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields;
	/**
	 * This field's name starts with a capital letter, but JAXB takes the property name
	 * deliveryDate from the accessors, so the XML name does not follow the field.
	 */
	private java.util.Date DeliveryDate;
	private java.util.Date dueDate;
	/**
	 * These five references hold whatever EntityReferenceData the caller passes in, and nothing
	 * here checks that they are present or agree with one another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData deliveryArea;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	private String address;
	/**
	 * This is a plain string with no format check, and it stays null until its setter is called.
	 */
	private String ledgerTransReqId;
	private String phoneNumber;

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getShipmentAddress() {
		return shipmentAddress;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}

	public java.util.Date getDeliveryDate() {
		return DeliveryDate;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeliveryArea() {
		return deliveryArea;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}
	
	public String getAddress() {
		return address;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Each setter stores the reference it receives. Later changes to a passed Date, DTOAddress or
	 * money object therefore also show through the getter.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAllowEditingHdrTaxInDetails(
		Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDeliveryArea(
		com.alrito.common.flatobjects.EntityReferenceData deliveryArea) {
		this.deliveryArea = deliveryArea;
	}


	/**
	 * The parameter shares the field's capitalised name, so the this qualifier is what makes the
	 * assignment reach the field.
	 */
	public void setDeliveryDate(java.util.Date DeliveryDate) {
		this.DeliveryDate = DeliveryDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	/**
	 * Assigning null clears the money value, because nothing here rejects null or keeps the
	 * earlier object.
	 */
	public void setMoney(
		com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setSalesMan(
		com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public void setShipmentAddress(com.alrito.contracts.common.dtos.DTOAddress shipmentAddress) {
		this.shipmentAddress = shipmentAddress;
	}

	public void setSubsidiary(
		com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * The tax-related setters are independent of one another. Setting taxable does not change
	 * modifiableTax, the tax plan or these system fields.
	 */
	public void setTaxAuthoritySysFields(
		com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}

	public void setTaxPlan(
		com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}
}
