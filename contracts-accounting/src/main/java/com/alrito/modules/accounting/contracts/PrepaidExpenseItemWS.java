package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for PrepaidExpenseItem; the base receives the DTO name without its prefix.
 */
public class PrepaidExpenseItemWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOPrepaidExpenseItem, com.alrito.common.flatobjects.EntityReferenceData> {
	public PrepaidExpenseItemWS() {
		super("PrepaidExpenseItem");
	}
}
