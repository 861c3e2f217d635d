/*
 * Abstract JAXB-bound DTO extending DocumentFileDTO that carries an installment quotation: home
 * and work addresses, two scanned attachments, bank and customer follow-up value objects, a date
 * range, references to related records, a list of quotation lines and customer text fields. It has
 * no logic or validation. Getters return the stored objects and setters overwrite them, with no
 * copies shown. Every field except the details list starts as null, and access is by property, so
 * JAXB binds the getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInstallmentQuotationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because access is by property, a new field needs a matching getter and setter to appear in the
 * XML binding.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInstallmentQuotation extends DocumentFileDTO implements Serializable {

	/**
	 * Both addresses are DTOAddress objects held by reference, so editing the returned object
	 * changes this quotation. They stay null until set.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress address;
	private com.alrito.contracts.common.dtos.DTOAddress workAddress;

	/**
	 * The attachments are DTOLargeData objects returned as stored, not copied.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData drivingLicenceAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData idScanAttachment;

	/**
	 * The follow-up value objects are separate and start as null, so callers must check for null
	 * before reading their contents.
	 */
	private com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationBankFollowUp bankFollowUp;
	private com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationCustomerFollowUp customerFollowUp;

	/**
	 * fromDate and toDate are mutable Dates stored by reference. Nothing checks that fromDate is
	 * not after toDate.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	private com.alrito.common.flatobjects.EntityReferenceData currentCar;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData salesOrder;
	private com.alrito.common.flatobjects.EntityReferenceData subItem;

	/**
	 * The quotation lines start as an empty list, so a new instance never returns null from
	 * getDetails unless setDetails(null) is called.
	 */
	private List<DTOSIInstallmentQuotationLine> details = new ArrayList<>();

	private java.lang.String customerMobileNumber;
	private java.lang.String customerName;
	private java.lang.String customerRemarks;
	private java.lang.String idNumber;
	private java.lang.String ledgerTransReqId;
	private java.lang.String profession;
	/**
	 * quotationStatus is free text, so no set of allowed statuses is enforced here.
	 */
	private java.lang.String quotationStatus;

	public GeneratedDTOSIInstallmentQuotation() {
		super();
	}

	/* ----- Getters ---- */

	public com.alrito.contracts.common.dtos.DTOAddress getAddress() {
		return address;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getWorkAddress() {
		return workAddress;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getDrivingLicenceAttachment() {
		return drivingLicenceAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getIdScanAttachment() {
		return idScanAttachment;
	}

	public com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationBankFollowUp getBankFollowUp() {
		return bankFollowUp;
	}

	public com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationCustomerFollowUp getCustomerFollowUp() {
		return customerFollowUp;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentCar() {
		return currentCar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesOrder() {
		return salesOrder;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubItem() {
		return subItem;
	}

	/**
	 * Returns the live list, so adding lines through the result changes this quotation.
	 */
	public List<DTOSIInstallmentQuotationLine> getDetails() {
		return details;
	}

	public java.lang.String getCustomerMobileNumber() {
		return customerMobileNumber;
	}

	public java.lang.String getCustomerName() {
		return customerName;
	}

	public java.lang.String getCustomerRemarks() {
		return customerRemarks;
	}

	public java.lang.String getIdNumber() {
		return idNumber;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public java.lang.String getProfession() {
		return profession;
	}

	public java.lang.String getQuotationStatus() {
		return quotationStatus;
	}

	/* ----- Setters ---- */

	public void setAddress(com.alrito.contracts.common.dtos.DTOAddress address) {
		this.address = address;
	}

	public void setBankFollowUp(com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationBankFollowUp bankFollowUp) {
		this.bankFollowUp = bankFollowUp;
	}

	public void setCurrentCar(com.alrito.common.flatobjects.EntityReferenceData currentCar) {
		this.currentCar = currentCar;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setCustomerFollowUp(com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIQuotationCustomerFollowUp customerFollowUp) {
		this.customerFollowUp = customerFollowUp;
	}

	public void setCustomerMobileNumber(java.lang.String customerMobileNumber) {
		this.customerMobileNumber = customerMobileNumber;
	}

	public void setCustomerName(java.lang.String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerRemarks(java.lang.String customerRemarks) {
		this.customerRemarks = customerRemarks;
	}

	/**
	 * Keeps the caller's list object rather than copying it. Passing null makes getDetails return
	 * null.
	 */
	public void setDetails(List<DTOSIInstallmentQuotationLine> details) {
		this.details = details;
	}

	public void setDrivingLicenceAttachment(com.alrito.contracts.common.dtos.DTOLargeData drivingLicenceAttachment) {
		this.drivingLicenceAttachment = drivingLicenceAttachment;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setIdNumber(java.lang.String idNumber) {
		this.idNumber = idNumber;
	}

	public void setIdScanAttachment(com.alrito.contracts.common.dtos.DTOLargeData idScanAttachment) {
		this.idScanAttachment = idScanAttachment;
	}

	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setProfession(java.lang.String profession) {
		this.profession = profession;
	}

	public void setQuotationStatus(java.lang.String quotationStatus) {
		this.quotationStatus = quotationStatus;
	}

	public void setSalesOrder(com.alrito.common.flatobjects.EntityReferenceData salesOrder) {
		this.salesOrder = salesOrder;
	}

	public void setSubItem(com.alrito.common.flatobjects.EntityReferenceData subItem) {
		this.subItem = subItem;
	}

	/**
	 * Stores the end date as given, with no ordering check against fromDate.
	 */
	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public void setWorkAddress(com.alrito.contracts.common.dtos.DTOAddress workAddress) {
		this.workAddress = workAddress;
	}

}
