/*
 * Mutable bean for one checkout request: a brand, an amount, a merchant transaction id, then
 * customer and billing details, each with a getter and setter. It holds no defaults and validates
 * nothing, so an unset field stays null. Nothing here checks that the amount is positive or that
 * the brand is set.
 */
package com.alrito.erp.kitchen.dtos.hyperpay;

import java.math.BigDecimal;

/**
 * A checkout the mobile app asks for. The customer id is replaced with the signed-in customer's
 * before it is sent to HyperPay; the customer and billing fields are optional.
 */
public class HyperPayCheckoutRequest {

	private HyperPayBrand brand;
	/**
	 * BigDecimal keeps the amount exact at whatever scale the client sent; no rounding or scaling
	 * happens in this class.
	 */
	private BigDecimal amount;
	/**
	 * Passed through as given; this class neither generates it nor checks that it is unique.
	 */
	private String merchantTransactionId;
	private String customerId;
	/**
	 * Each customer field is a free string with no format check, so a malformed email or mobile
	 * number is kept as sent.
	 */
	private String customerEmail;
	private String customerGivenName;
	private String customerSurname;
	private String customerMobile;
	/**
	 * The billing fields, country and postcode included, are free-text strings, so no format or
	 * country code is enforced here.
	 */
	private String billingStreet;
	private String billingCity;
	private String billingState;
	private String billingCountry;
	private String billingPostcode;

	public HyperPayBrand getBrand() {
		return brand;
	}

	public void setBrand(HyperPayBrand brand) {
		this.brand = brand;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getMerchantTransactionId() {
		return merchantTransactionId;
	}

	public void setMerchantTransactionId(String merchantTransactionId) {
		this.merchantTransactionId = merchantTransactionId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerGivenName() {
		return customerGivenName;
	}

	public void setCustomerGivenName(String customerGivenName) {
		this.customerGivenName = customerGivenName;
	}

	public String getCustomerSurname() {
		return customerSurname;
	}

	public void setCustomerSurname(String customerSurname) {
		this.customerSurname = customerSurname;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getBillingStreet() {
		return billingStreet;
	}

	public void setBillingStreet(String billingStreet) {
		this.billingStreet = billingStreet;
	}

	public String getBillingCity() {
		return billingCity;
	}

	public void setBillingCity(String billingCity) {
		this.billingCity = billingCity;
	}

	public String getBillingState() {
		return billingState;
	}

	public void setBillingState(String billingState) {
		this.billingState = billingState;
	}

	public String getBillingCountry() {
		return billingCountry;
	}

	public void setBillingCountry(String billingCountry) {
		this.billingCountry = billingCountry;
	}

	public String getBillingPostcode() {
		return billingPostcode;
	}

	public void setBillingPostcode(String billingPostcode) {
		this.billingPostcode = billingPostcode;
	}
}
