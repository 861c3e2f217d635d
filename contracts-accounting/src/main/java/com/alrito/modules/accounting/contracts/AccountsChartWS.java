package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for AccountsChart; the base receives the DTO name without its prefix.
 */
public class AccountsChartWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOAccountsChart, com.alrito.common.flatobjects.EntityReferenceData> {
	public AccountsChartWS() {
		super("AccountsChart");
	}
}
