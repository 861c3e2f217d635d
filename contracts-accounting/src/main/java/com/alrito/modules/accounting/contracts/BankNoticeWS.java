package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankNotice; the base receives the DTO name without its prefix.
 */
public class BankNoticeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankNotice, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankNoticeWS() {
		super("BankNotice");
	}
}
