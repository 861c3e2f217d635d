package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStartStockTaking;

/**
 * Client proxy for StartStockTaking; the base receives the DTO name without its prefix.
 */
public class StartStockTakingWS extends BaseEntityServiceProxy<DTOStartStockTaking, EntityReferenceData> {
	public StartStockTakingWS() {
		super("StartStockTaking");
	}
}
