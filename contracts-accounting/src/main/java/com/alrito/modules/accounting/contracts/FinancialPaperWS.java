package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for FinancialPaper; the base receives the DTO name without its prefix.
 */
public class FinancialPaperWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper, com.alrito.common.flatobjects.EntityReferenceData> {
	public FinancialPaperWS() {
		super("FinancialPaper");
	}
}
