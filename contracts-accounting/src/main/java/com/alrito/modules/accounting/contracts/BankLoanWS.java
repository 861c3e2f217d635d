package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankLoan; the base receives the DTO name without its prefix.
 */
public class BankLoanWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankLoan, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankLoanWS() {
		super("BankLoan");
	}
}
