package com.alrito.erp.kitchen.dtos.hyperpay;

import java.util.regex.Pattern;

/**
 * A HyperPay answer, to a checkout or to a payment status query: the checkout id, the result
 * code and description and, for a payment, its amount, currency and brand.
 */
public class HyperPayApiResponse {

	/** Result codes of a successfully processed transaction. */
	private static final Pattern PAID_CODES = Pattern.compile("^(000\\.000\\.|000\\.100\\.1|000\\.[36])");

	private String id;
	private Result result;
	private String amount;
	private String currency;
	private String paymentBrand;

	public static class Result {
		private String code;
		private String description;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}

	public HyperPayCheckoutResponse toCheckoutResponse() {
		return new HyperPayCheckoutResponse(id, code(), description());
	}

	/** Paid only when the result code is one of a successful transaction. */
	public HyperPayPaymentStatus toPaymentStatus() {
		boolean paid = code() != null && PAID_CODES.matcher(code()).find();
		return new HyperPayPaymentStatus(id, paid, code(), description(), amount, currency, paymentBrand);
	}

	private String code() {
		return result == null ? null : result.getCode();
	}

	private String description() {
		return result == null ? null : result.getDescription();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPaymentBrand() {
		return paymentBrand;
	}

	public void setPaymentBrand(String paymentBrand) {
		this.paymentBrand = paymentBrand;
	}

	@Override
	public String toString() {
		return "HyperPayApiResponse[id=" + id + ", code=" + code() + ", description=" + description() + "]";
	}
}
