package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for VacationDocument; the base receives the DTO name without its prefix.
 */
public class VacationDocumentWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOVacationDocument, com.alrito.common.flatobjects.EntityReferenceData> {
	public VacationDocumentWS() {
		super("VacationDocument");
	}
}
