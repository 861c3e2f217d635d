package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for DuesLiquidationDoc; the base receives the DTO name without its prefix.
 */
public class DuesLiquidationDocWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTODuesLiquidationDoc, com.alrito.common.flatobjects.EntityReferenceData> {
	public DuesLiquidationDocWS() {
		super("DuesLiquidationDoc");
	}
}
