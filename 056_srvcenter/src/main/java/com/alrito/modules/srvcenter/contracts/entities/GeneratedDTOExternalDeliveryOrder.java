/*
 * Holds an external customer code and name alongside an EntityReferenceData link to a customer,
 * plus an invoice total and code, the receiver's code, mobile, name and address, and seven
 * numbered package amounts, all on top of DocumentFileDTO. Every member is a plain getter/setter
 * pair bound by JAXB property access. Nothing here derives one value from another, so, for
 * example, invoiceTotal is never computed from the package fields.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOExternalDeliveryOrder extends DocumentFileDTO implements Serializable{ 


	// ExternalCustomerCode
	private String externalCustomerCode;
	// ExternalCustomerName
	private String externalCustomerName;
	// Customer
	private EntityReferenceData customer;
	/**
	 * Kept as BigDecimal so the total keeps exact decimal digits, and stored at whatever scale the
	 * caller supplies; for example, 12.50 and 12.5 stay unequal under BigDecimal.equals because
	 * their scales differ.
	 */
	private BigDecimal invoiceTotal;
	private String invoiceCode;
	private String receiverCode;
	/**
	 * Stored as a String, so leading zeros and any formatting in the number are kept exactly as
	 * given.
	 */
	private String receiverMobile;
	private String receiverName;
	/**
	 * The DTOAddress is held by reference, so edits made to it through getReceiverAddress() show
	 * up in this order.
	 */
	private DTOAddress receiverAddress;
	// Packages
	private BigDecimal package1;
	/**
	 * package1 through package7 are independent nullable amounts with no shared total or ordering
	 * rule; a null slot means unset, not zero.
	 */
	private BigDecimal package2;
	private BigDecimal package3;
	private BigDecimal package4;
	private BigDecimal package5;
	private BigDecimal package6;
	private BigDecimal package7;

	// ExternalCustomerCode

	public String getExternalCustomerCode() {
		 return externalCustomerCode;
	}
	// ExternalCustomerName

	public String getExternalCustomerName() {
		 return externalCustomerName;
	}
	// Customer

	public EntityReferenceData getCustomer() {
		 return customer;
	}

	public BigDecimal getInvoiceTotal() {
		 return invoiceTotal;
	}

	public String getInvoiceCode() {
		 return invoiceCode;
	}

	public String getReceiverCode() {
		 return receiverCode;
	}

	public String getReceiverMobile() {
		 return receiverMobile;
	}

	public String getReceiverName() {
		 return receiverName;
	}

	public DTOAddress getReceiverAddress() {
		 return receiverAddress;
	}
	// Packages

	public BigDecimal getPackage1() {
		 return package1;
	}

	public BigDecimal getPackage2() {
		 return package2;
	}

	public BigDecimal getPackage3() {
		 return package3;
	}

	public BigDecimal getPackage4() {
		 return package4;
	}

	public BigDecimal getPackage5() {
		 return package5;
	}

	public BigDecimal getPackage6() {
		 return package6;
	}

	public BigDecimal getPackage7() {
		 return package7;
	}


	public void setExternalCustomerCode(String externalCustomerCode) {
		this.externalCustomerCode = externalCustomerCode;
	}
	public void setExternalCustomerName(String externalCustomerName) {
		this.externalCustomerName = externalCustomerName;
	}
	/**
	 * Only the reference data is stored; nothing links it to externalCustomerCode or
	 * externalCustomerName, so the two may disagree.
	 */
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	public void setInvoiceTotal(BigDecimal invoiceTotal) {
		this.invoiceTotal = invoiceTotal;
	}
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}
	public void setReceiverCode(String receiverCode) {
		this.receiverCode = receiverCode;
	}
	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public void setReceiverAddress(DTOAddress receiverAddress) {
		this.receiverAddress = receiverAddress;
	}
	public void setPackage1(BigDecimal package1) {
		this.package1 = package1;
	}
	public void setPackage2(BigDecimal package2) {
		this.package2 = package2;
	}
	public void setPackage3(BigDecimal package3) {
		this.package3 = package3;
	}
	public void setPackage4(BigDecimal package4) {
		this.package4 = package4;
	}
	public void setPackage5(BigDecimal package5) {
		this.package5 = package5;
	}
	public void setPackage6(BigDecimal package6) {
		this.package6 = package6;
	}
	public void setPackage7(BigDecimal package7) {
		this.package7 = package7;
	}



}
