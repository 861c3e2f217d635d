package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for SalaryDocument; the base receives the DTO name without its prefix.
 */
public class SalaryDocumentWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOSalaryDocument, com.alrito.common.flatobjects.EntityReferenceData> {
	public SalaryDocumentWS() {
		super("SalaryDocument");
	}
}
