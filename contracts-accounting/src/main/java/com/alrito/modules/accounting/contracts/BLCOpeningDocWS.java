package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for BLCOpeningDoc; the base receives the DTO name without its prefix.
 */
public class BLCOpeningDocWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOBLCOpeningDoc, com.alrito.common.flatobjects.EntityReferenceData> {
	public BLCOpeningDocWS() {
		super("BLCOpeningDoc");
	}
}
