package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankLC; the base receives the DTO name without its prefix.
 */
public class BankLCWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankLC, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankLCWS() {
		super("BankLC");
	}
}
