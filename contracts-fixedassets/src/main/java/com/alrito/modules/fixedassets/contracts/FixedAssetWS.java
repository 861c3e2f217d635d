package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FixedAsset; the base receives the DTO name without its prefix.
 */
public class FixedAssetWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset, com.alrito.common.flatobjects.EntityReferenceData> {
	public FixedAssetWS() {
		super("FixedAsset");
	}
}
