package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;

/**
 * Client proxy for Locator; the base receives the DTO name without its prefix.
 */
public class LocatorWS extends BaseEntityServiceProxy<DTOLocator, EntityReferenceData> {
	public LocatorWS() {
		super("Locator");
	}
}
