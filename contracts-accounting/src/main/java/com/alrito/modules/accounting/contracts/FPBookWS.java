package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for FPBook; the base receives the DTO name without its prefix.
 */
public class FPBookWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOFPBook, com.alrito.common.flatobjects.EntityReferenceData> {
	public FPBookWS() {
		super("FPBook");
	}
}
