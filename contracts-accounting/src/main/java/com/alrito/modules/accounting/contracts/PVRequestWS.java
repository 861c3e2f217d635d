package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for PVRequest; the base receives the DTO name without its prefix.
 */
public class PVRequestWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOPVRequest, com.alrito.common.flatobjects.EntityReferenceData> {
	public PVRequestWS() {
		super("PVRequest");
	}
}
