package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BankPortfolio; the base receives the DTO name without its prefix.
 */
public class BankPortfolioWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBankPortfolio, com.alrito.common.flatobjects.EntityReferenceData> {
	public BankPortfolioWS() {
		super("BankPortfolio");
	}
}
