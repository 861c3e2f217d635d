package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for FinancialPaperCancel; the base receives the DTO name without its prefix.
 */
public class FinancialPaperCancelWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOFinancialPaperCancel, com.alrito.common.flatobjects.EntityReferenceData> {
	public FinancialPaperCancelWS() {
		super("FinancialPaperCancel");
	}
}
