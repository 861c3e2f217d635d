/*
 * Immutable in practice: the seven-argument constructor sets every field and only getters follow.
 */
package com.alrito.erp.kitchen.dtos.hyperpay;

/** The state of a checkout's payment: paid or not, with HyperPay's result and the payment details. */
public class HyperPayPaymentStatus {

	private String checkoutId;
	/**
	 * Primitive, so never null; HyperPayApiResponse.toPaymentStatus sets it true only when a
	 * result code exists and matches the success-code pattern, and a missing code gives false.
	 */
	private boolean paid;
	private String resultCode;
	private String resultDescription;
	/**
	 * Kept as the string HyperPay's answer carried, not parsed to a number, so callers must
	 * convert it themselves.
	 */
	private String amount;
	private String currency;
	private String paymentBrand;

	public HyperPayPaymentStatus(String checkoutId, boolean paid, String resultCode, String resultDescription,
			String amount, String currency, String paymentBrand) {
		this.checkoutId = checkoutId;
		this.paid = paid;
		this.resultCode = resultCode;
		this.resultDescription = resultDescription;
		this.amount = amount;
		this.currency = currency;
		this.paymentBrand = paymentBrand;
	}

	public String getCheckoutId() {
		return checkoutId;
	}

	public boolean isPaid() {
		return paid;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultDescription() {
		return resultDescription;
	}

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPaymentBrand() {
		return paymentBrand;
	}
}
