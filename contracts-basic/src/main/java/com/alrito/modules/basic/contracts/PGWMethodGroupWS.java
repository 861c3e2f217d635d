package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOPGWMethodGroup;

/**
 * Client proxy for PGWMethodGroup; the base receives the DTO name without its prefix.
 */
public class PGWMethodGroupWS extends BaseEntityServiceProxy<DTOPGWMethodGroup, EntityReferenceData> {
	public PGWMethodGroupWS() {
		super("PGWMethodGroup");
	}
}
