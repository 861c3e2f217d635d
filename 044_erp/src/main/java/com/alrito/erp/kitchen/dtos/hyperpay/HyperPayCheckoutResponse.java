package com.alrito.erp.kitchen.dtos.hyperpay;

/** The checkout id the mobile app opens the payment form with, and HyperPay's result. */
public class HyperPayCheckoutResponse {

	private String checkoutId;
	private String resultCode;
	private String resultDescription;

	public HyperPayCheckoutResponse(String checkoutId, String resultCode, String resultDescription) {
		this.checkoutId = checkoutId;
		this.resultCode = resultCode;
		this.resultDescription = resultDescription;
	}

	public String getCheckoutId() {
		return checkoutId;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultDescription() {
		return resultDescription;
	}
}
