package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FACustody; the base receives the DTO name without its prefix.
 */
public class FACustodyWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFACustody, com.alrito.common.flatobjects.EntityReferenceData> {
	public FACustodyWS() {
		super("FACustody");
	}
}
