package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for InvestmentDoc; the base receives the DTO name without its prefix.
 */
public class InvestmentDocWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOInvestmentDoc, com.alrito.common.flatobjects.EntityReferenceData> {
	public InvestmentDocWS() {
		super("InvestmentDoc");
	}
}
