package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for MealType; the base receives the DTO name without its prefix.
 */
public class MealTypeWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOMealType, com.alrito.common.flatobjects.EntityReferenceData> {
	public MealTypeWS() {
		super("MealType");
	}
}
