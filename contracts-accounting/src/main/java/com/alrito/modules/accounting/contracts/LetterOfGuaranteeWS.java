package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for LetterOfGuarantee; the base receives the DTO name without its prefix.
 */
public class LetterOfGuaranteeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOLetterOfGuarantee, com.alrito.common.flatobjects.EntityReferenceData> {
	public LetterOfGuaranteeWS() {
		super("LetterOfGuarantee");
	}
}
