package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for FiringDocument; the base receives the DTO name without its prefix.
 */
public class FiringDocumentWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOFiringDocument, com.alrito.common.flatobjects.EntityReferenceData> {
	public FiringDocumentWS() {
		super("FiringDocument");
	}
}
