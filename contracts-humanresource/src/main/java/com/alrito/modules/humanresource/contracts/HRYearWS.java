package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for HRYear; the base receives the DTO name without its prefix.
 */
public class HRYearWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOHRYear, com.alrito.common.flatobjects.EntityReferenceData> {
	public HRYearWS() {
		super("HRYear");
	}
}
