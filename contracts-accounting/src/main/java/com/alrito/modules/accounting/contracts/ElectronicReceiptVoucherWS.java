package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for ElectronicReceiptVoucher; the base receives the DTO name without its prefix.
 */
public class ElectronicReceiptVoucherWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher, com.alrito.common.flatobjects.EntityReferenceData> {
	public ElectronicReceiptVoucherWS() {
		super("ElectronicReceiptVoucher");
	}
}
