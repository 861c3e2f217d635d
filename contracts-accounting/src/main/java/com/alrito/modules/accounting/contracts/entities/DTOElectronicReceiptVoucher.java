/*
 * A JAXB-bound receipt document with 25 stored properties: an amount, five attachments and two
 * signatures as DTOLargeData, payer and paper details, device and gateway identifiers, print state
 * and a list of installment lines. It has no logic; each field is reached through one plain getter
 * and setter, so no rule ties cash to checkNumber or bankName, or printed to receiptPrintCount.
 * Only installmentLines starts non-null; every other field is null until set.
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
public class DTOElectronicReceiptVoucher extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * DTOTransactionMoney is stored by reference, so a caller still holding the object passed to
	 * setAmount shares it with this voucher.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;
	/**
	 * attachment1 to attachment5 are five separate properties rather than a list, so each becomes
	 * its own XML element and nothing records how many are filled; a sixth attachment would need a
	 * new field with its own getter and setter.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Here bankAccount is an EntityReferenceData while bankName is a plain String, so the two are
	 * set independently.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private java.lang.String bankName;
	/**
	 * A boxed Boolean: null, true and false are three distinct states, and unboxing null throws
	 * NullPointerException.
	 */
	private java.lang.Boolean cash;
	private java.lang.String checkNumber;
	/**
	 * clientSignature and employeeSignature are DTOLargeData like the attachments, each a separate
	 * property that may be null on its own.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData clientSignature;
	/**
	 * A mutable Date returned by reference; changing the object from getCreatedAt changes this
	 * voucher too, and paperDueDate behaves the same.
	 */
	private java.util.Date createdAt;
	private java.lang.String deviceId;
	private java.lang.String docType;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.contracts.common.dtos.DTOLargeData employeeSignature;
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	/**
	 * The only field initialized: it starts as an empty ArrayList, the getter returns the live
	 * list so callers can add lines in place, and setInstallmentLines replaces it, null included.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOElectronicRVInstallmentLines> installmentLines = new java.util.ArrayList<>();
	private java.lang.String narration;
	private java.util.Date paperDueDate;
	private java.lang.String paymentGatewayRefId;
	/**
	 * A boxed Boolean kept apart from receiptPrintCount; setting one does not update the other.
	 */
	private java.lang.Boolean printed;
	/**
	 * Held as a String, not a number, so incrementing it means parsing and re-formatting: a value
	 * of "2" has to be parsed to 2 and stored back as "3".
	 */
	private java.lang.String receiptPrintCount;
	/**
	 * A String set only through setReceiptVoucherCode; nothing here makes it unique or derives it
	 * from other fields.
	 */
	private java.lang.String receiptVoucherCode;
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		this.amount = amount;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.lang.String getBankName() {
		return bankName;
	}

	public void setBankName(java.lang.String bankName) {
		this.bankName = bankName;
	}

	public java.lang.Boolean getCash() {
		return cash;
	}

	public void setCash(java.lang.Boolean cash) {
		this.cash = cash;
	}

	public java.lang.String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(java.lang.String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(com.alrito.contracts.common.dtos.DTOLargeData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public java.util.Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(java.util.Date createdAt) {
		this.createdAt = createdAt;
	}

	public java.lang.String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(java.lang.String deviceId) {
		this.deviceId = deviceId;
	}

	public java.lang.String getDocType() {
		return docType;
	}

	public void setDocType(java.lang.String docType) {
		this.docType = docType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(com.alrito.contracts.common.dtos.DTOLargeData employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOElectronicRVInstallmentLines> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOElectronicRVInstallmentLines> installmentLines) {
		this.installmentLines = installmentLines;
	}

	public java.lang.String getNarration() {
		return narration;
	}

	public void setNarration(java.lang.String narration) {
		this.narration = narration;
	}

	public java.util.Date getPaperDueDate() {
		return paperDueDate;
	}

	public void setPaperDueDate(java.util.Date paperDueDate) {
		this.paperDueDate = paperDueDate;
	}

	public java.lang.String getPaymentGatewayRefId() {
		return paymentGatewayRefId;
	}

	public void setPaymentGatewayRefId(java.lang.String paymentGatewayRefId) {
		this.paymentGatewayRefId = paymentGatewayRefId;
	}

	public java.lang.Boolean getPrinted() {
		return printed;
	}

	public void setPrinted(java.lang.Boolean printed) {
		this.printed = printed;
	}

	public java.lang.String getReceiptPrintCount() {
		return receiptPrintCount;
	}

	public void setReceiptPrintCount(java.lang.String receiptPrintCount) {
		this.receiptPrintCount = receiptPrintCount;
	}

	public java.lang.String getReceiptVoucherCode() {
		return receiptVoucherCode;
	}

	public void setReceiptVoucherCode(java.lang.String receiptVoucherCode) {
		this.receiptVoucherCode = receiptVoucherCode;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}
}
