package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOEndStockTaking;

/**
 * Client proxy for EndStockTaking; the base receives the DTO name without its prefix.
 */
public class EndStockTakingWS extends BaseEntityServiceProxy<DTOEndStockTaking, EntityReferenceData> {
	public EndStockTakingWS() {
		super("EndStockTaking");
	}
}
