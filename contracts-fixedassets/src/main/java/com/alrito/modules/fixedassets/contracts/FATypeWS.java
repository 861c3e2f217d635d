package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FAType; the base receives the DTO name without its prefix.
 */
public class FATypeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFAType, com.alrito.common.flatobjects.EntityReferenceData> {
	public FATypeWS() {
		super("FAType");
	}
}
