package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankAccount; the base receives the DTO name without its prefix.
 */
public class BankAccountWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankAccount, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankAccountWS() {
		super("BankAccount");
	}
}
