package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOGlassOperationMap;

/**
 * Client proxy for GlassOperationMap; the base receives the DTO name without its prefix.
 */
public class GlassOperationMapWS extends BaseEntityServiceProxy<DTOGlassOperationMap, EntityReferenceData> {
	public GlassOperationMapWS() {
		super("GlassOperationMap");
	}
}
