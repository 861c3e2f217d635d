/*
 * Serializable order as posted by the order app: header identifiers, customer contact and shipping
 * fields, two signature strings and the list of ordered lines. Every field is a plain String or
 * list, set and read through its own accessor with no parsing, defaults or validation. Numbers,
 * dates and images therefore all arrive as text, and any of them may be null. The code that turns
 * this into an ERP document must parse and check them.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * An order sent by the order app: customer, shipping address, signatures (base64) and the ordered lines.
 */
public class MobileNamaOrder implements Serializable {

	/**
	 * namaId, code, deviceId and warehouseId identify the order and where it came from; all are
	 * strings and none is checked for presence here.
	 */
	private String namaId;
	private String code;
	private String deviceId;
	private String warehouseId;
	private String remarks;
	/**
	 * Customer identity is carried as id, code and several display fields side by side, and the
	 * class does not keep them consistent with each other.
	 */
	private String customerId;
	private String customerCode;
	private String customerName;
	private String customerMobile;
	private String customerDescription1;
	private String customerDescription2;
	/**
	 * The shipping address arrives split into optional free-text parts: address, second address
	 * line, area, city, country, state and street.
	 */
	private String customerShippingAddress;
	private String customerShippingAddress1;
	private String customerShippingArea;
	private String customerShippingCity;
	private String customerShippingCountry;
	private String customerShippingState;
	private String customerShippingStreet;
	/**
	 * Signatures are base64-encoded image strings, per the class comment. Decoding is left to the
	 * receiver, which must handle null or empty input.
	 */
	private String customerSignature;
	private String employeeSignature;
	/**
	 * Order lines reuse the stock taking line type, so each line's quantity, unit and dates are
	 * strings the receiver must parse. The list is stored and returned by reference, not copied.
	 */
	private List<MobileStockTakingLine> details;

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

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getCustomerDescription1() {
		return customerDescription1;
	}

	public void setCustomerDescription1(String customerDescription1) {
		this.customerDescription1 = customerDescription1;
	}

	public String getCustomerDescription2() {
		return customerDescription2;
	}

	public void setCustomerDescription2(String customerDescription2) {
		this.customerDescription2 = customerDescription2;
	}

	public String getCustomerShippingAddress() {
		return customerShippingAddress;
	}

	public void setCustomerShippingAddress(String customerShippingAddress) {
		this.customerShippingAddress = customerShippingAddress;
	}

	public String getCustomerShippingAddress1() {
		return customerShippingAddress1;
	}

	public void setCustomerShippingAddress1(String customerShippingAddress1) {
		this.customerShippingAddress1 = customerShippingAddress1;
	}

	public String getCustomerShippingArea() {
		return customerShippingArea;
	}

	public void setCustomerShippingArea(String customerShippingArea) {
		this.customerShippingArea = customerShippingArea;
	}

	public String getCustomerShippingCity() {
		return customerShippingCity;
	}

	public void setCustomerShippingCity(String customerShippingCity) {
		this.customerShippingCity = customerShippingCity;
	}

	public String getCustomerShippingCountry() {
		return customerShippingCountry;
	}

	public void setCustomerShippingCountry(String customerShippingCountry) {
		this.customerShippingCountry = customerShippingCountry;
	}

	public String getCustomerShippingState() {
		return customerShippingState;
	}

	public void setCustomerShippingState(String customerShippingState) {
		this.customerShippingState = customerShippingState;
	}

	public String getCustomerShippingStreet() {
		return customerShippingStreet;
	}

	public void setCustomerShippingStreet(String customerShippingStreet) {
		this.customerShippingStreet = customerShippingStreet;
	}

	public String getCustomerSignature() {
		return customerSignature;
	}

	public void setCustomerSignature(String customerSignature) {
		this.customerSignature = customerSignature;
	}

	public String getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(String employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	/**
	 * Returns the same list instance given to setDetails, or null if none was set; adding to it
	 * changes this order's lines.
	 */
	public List<MobileStockTakingLine> getDetails() {
		return details;
	}

	public void setDetails(List<MobileStockTakingLine> details) {
		this.details = details;
	}
}
