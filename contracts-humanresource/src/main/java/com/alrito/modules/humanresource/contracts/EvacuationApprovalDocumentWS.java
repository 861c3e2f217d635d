package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for EvacuationApprovalDocument; the base receives the DTO name without its prefix.
 */
public class EvacuationApprovalDocumentWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOEvacuationApprovalDocument, com.alrito.common.flatobjects.EntityReferenceData> {
	public EvacuationApprovalDocumentWS() {
		super("EvacuationApprovalDocument");
	}
}
