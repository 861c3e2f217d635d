package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FALcExpenseDocument; the base receives the DTO name without its prefix.
 */
public class FALcExpenseDocumentWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFALcExpenseDocument, com.alrito.common.flatobjects.EntityReferenceData> {
	public FALcExpenseDocumentWS() {
		super("FALcExpenseDocument");
	}
}
