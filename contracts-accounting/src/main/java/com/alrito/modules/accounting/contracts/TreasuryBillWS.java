package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for TreasuryBill; the base receives the DTO name without its prefix.
 */
public class TreasuryBillWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOTreasuryBill, com.alrito.common.flatobjects.EntityReferenceData> {
	public TreasuryBillWS() {
		super("TreasuryBill");
	}
}
