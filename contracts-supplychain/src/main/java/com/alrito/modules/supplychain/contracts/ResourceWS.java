package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOResource;

/**
 * Client proxy for Resource; the base receives the DTO name without its prefix.
 */
public class ResourceWS extends BaseEntityServiceProxy<DTOResource, EntityReferenceData> {
	public ResourceWS() {
		super("Resource");
	}
}
