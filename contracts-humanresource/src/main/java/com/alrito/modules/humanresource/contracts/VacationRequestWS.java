package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for VacationRequest; the base receives the DTO name without its prefix.
 */
public class VacationRequestWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOVacationRequest, com.alrito.common.flatobjects.EntityReferenceData> {
	public VacationRequestWS() {
		super("VacationRequest");
	}
}
