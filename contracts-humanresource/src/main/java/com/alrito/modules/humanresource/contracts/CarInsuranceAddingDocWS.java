package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for CarInsuranceAddingDoc; the base receives the DTO name without its prefix.
 */
public class CarInsuranceAddingDocWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOCarInsuranceAddingDoc, com.alrito.common.flatobjects.EntityReferenceData> {
	public CarInsuranceAddingDocWS() {
		super("CarInsuranceAddingDoc");
	}
}
