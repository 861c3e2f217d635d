package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for EmployeeProvisionsRecalc; the base receives the DTO name without its prefix.
 */
public class EmployeeProvisionsRecalcWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOEmployeeProvisionsRecalc, com.alrito.common.flatobjects.EntityReferenceData> {
	public EmployeeProvisionsRecalcWS() {
		super("EmployeeProvisionsRecalc");
	}
}
