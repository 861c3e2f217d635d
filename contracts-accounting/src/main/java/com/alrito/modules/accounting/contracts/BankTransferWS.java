package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankTransfer; the base receives the DTO name without its prefix.
 */
public class BankTransferWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankTransfer, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankTransferWS() {
		super("BankTransfer");
	}
}
