package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for Ledger; the base receives the DTO name without its prefix.
 */
public class LedgerWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOLedger, com.alrito.common.flatobjects.EntityReferenceData> {
	public LedgerWS() {
		super("Ledger");
	}
}
