package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOUOM;

/**
 * Client proxy for UOM; the base receives the DTO name without its prefix.
 */
public class UOMWS extends BaseEntityServiceProxy<DTOUOM, EntityReferenceData> {
	public UOMWS() {
		super("UOM");
	}
}
