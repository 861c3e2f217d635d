package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for PaymentVoucher; the base receives the DTO name without its prefix.
 */
public class PaymentVoucherWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher, com.alrito.common.flatobjects.EntityReferenceData> {
	public PaymentVoucherWS() {
		super("PaymentVoucher");
	}
}
