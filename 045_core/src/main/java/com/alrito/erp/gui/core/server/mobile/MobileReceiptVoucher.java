/*
 * Serializable receipt voucher as posted by the receipt voucher app. Identifiers, amount, print
 * count and dates are strings that the receiver must parse. Cash, printed and the decoder choice
 * are Boolean objects that can also be null. No field is validated or derived here.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;

/**
 * A receipt voucher sent by the receipt voucher app; amount and dates travel as strings, signatures as base64.
 */
public class MobileReceiptVoucher implements Serializable {

	private String namaId;
	private String code;
	private String deviceName;
	private String docType;
	private String customerNamaId;
	private String employee;
	/**
	 * The amount is text, so a value such as "150.75" must be parsed to a number by the receiver;
	 * a malformed or empty string passes through unchanged.
	 */
	private String amount;
	private String currencyNamaId;
	/**
	 * cash is a Boolean object, so it has three states: true, false and unset (null).
	 */
	private Boolean cash;
	/**
	 * The check number and bank fields sit beside cash as plain optional strings, and nothing here
	 * ties their presence to the cash flag.
	 */
	private String checkNumber;
	private String bankName;
	private String bankAccount;
	private Boolean printed;
	/**
	 * printCount is a string even though printed is a Boolean, so the receiver must parse any
	 * count.
	 */
	private String printCount;
	/**
	 * The creation and paper due dates travel as text in whatever format the app sends.
	 */
	private String createdAt;
	private String paperDueDate;
	private String remarks;
	private String clientSignature;
	private String employeeSignature;
	/**
	 * Boolean flag the receiver can read to choose how the base64 signatures are decoded; it may
	 * be null.
	 */
	private Boolean decodeBase64UsingStandardDecoder;

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getCustomerNamaId() {
		return customerNamaId;
	}

	public void setCustomerNamaId(String customerNamaId) {
		this.customerNamaId = customerNamaId;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrencyNamaId() {
		return currencyNamaId;
	}

	public void setCurrencyNamaId(String currencyNamaId) {
		this.currencyNamaId = currencyNamaId;
	}

	/**
	 * Returns the Boolean object itself; unboxing it to boolean when it is null throws
	 * NullPointerException.
	 */
	public Boolean getCash() {
		return cash;
	}

	public void setCash(Boolean cash) {
		this.cash = cash;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public Boolean getPrinted() {
		return printed;
	}

	public void setPrinted(Boolean printed) {
		this.printed = printed;
	}

	public String getPrintCount() {
		return printCount;
	}

	public void setPrintCount(String printCount) {
		this.printCount = printCount;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getPaperDueDate() {
		return paperDueDate;
	}

	public void setPaperDueDate(String paperDueDate) {
		this.paperDueDate = paperDueDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(String clientSignature) {
		this.clientSignature = clientSignature;
	}

	public String getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(String employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public Boolean getDecodeBase64UsingStandardDecoder() {
		return decodeBase64UsingStandardDecoder;
	}

	public void setDecodeBase64UsingStandardDecoder(Boolean decodeBase64UsingStandardDecoder) {
		this.decodeBase64UsingStandardDecoder = decodeBase64UsingStandardDecoder;
	}
}
