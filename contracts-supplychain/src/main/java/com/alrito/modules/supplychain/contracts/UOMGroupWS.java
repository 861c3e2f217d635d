package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOUOMGroup;

/**
 * Client proxy for UOMGroup; the base receives the DTO name without its prefix.
 */
public class UOMGroupWS extends BaseEntityServiceProxy<DTOUOMGroup, EntityReferenceData> {
	public UOMGroupWS() {
		super("UOMGroup");
	}
}
