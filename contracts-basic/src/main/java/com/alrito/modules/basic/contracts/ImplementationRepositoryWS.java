package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOImplementationRepository;

/**
 * Client proxy for ImplementationRepository; the base receives the DTO name without its prefix.
 */
public class ImplementationRepositoryWS extends BaseEntityServiceProxy<DTOImplementationRepository, EntityReferenceData> {
	public ImplementationRepositoryWS() {
		super("ImplementationRepository");
	}
}
