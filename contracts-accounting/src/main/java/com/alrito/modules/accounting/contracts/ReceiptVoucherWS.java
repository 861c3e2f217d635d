package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for ReceiptVoucher; the base receives the DTO name without its prefix.
 */
public class ReceiptVoucherWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher, com.alrito.common.flatobjects.EntityReferenceData> {
	public ReceiptVoucherWS() {
		super("ReceiptVoucher");
	}
}
