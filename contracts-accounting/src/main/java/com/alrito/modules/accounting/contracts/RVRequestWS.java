package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for RVRequest; the base receives the DTO name without its prefix.
 */
public class RVRequestWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTORVRequest, com.alrito.common.flatobjects.EntityReferenceData> {
	public RVRequestWS() {
		super("RVRequest");
	}
}
