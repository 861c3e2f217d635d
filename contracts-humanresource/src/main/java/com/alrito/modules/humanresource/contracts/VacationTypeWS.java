package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for VacationType; the base receives the DTO name without its prefix.
 */
public class VacationTypeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOVacationType, com.alrito.common.flatobjects.EntityReferenceData> {
	public VacationTypeWS() {
		super("VacationType");
	}
}
