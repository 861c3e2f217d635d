package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;

/**
 * Client proxy for AssemblyBOM; the base receives the DTO name without its prefix.
 */
public class AssemblyBOMWS extends BaseEntityServiceProxy<DTOAssemblyBOM, EntityReferenceData> {
	public AssemblyBOMWS() {
		super("AssemblyBOM");
	}
}
