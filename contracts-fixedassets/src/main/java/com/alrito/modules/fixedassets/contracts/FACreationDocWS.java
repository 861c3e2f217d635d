package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FACreationDoc; the base receives the DTO name without its prefix.
 */
public class FACreationDocWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFACreationDoc, com.alrito.common.flatobjects.EntityReferenceData> {
	public FACreationDocWS() {
		super("FACreationDoc");
	}
}
