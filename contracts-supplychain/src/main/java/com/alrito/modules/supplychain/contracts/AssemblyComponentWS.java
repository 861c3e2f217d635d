package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyComponent;

/**
 * Client proxy for AssemblyComponent; the base receives the DTO name without its prefix.
 */
public class AssemblyComponentWS extends BaseEntityServiceProxy<DTOAssemblyComponent, EntityReferenceData> {
	public AssemblyComponentWS() {
		super("AssemblyComponent");
	}
}
