package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingDetails;

/**
 * Client proxy for StockTakingDetails; the base receives the DTO name without its prefix.
 */
public class StockTakingDetailsWS extends BaseEntityServiceProxy<DTOStockTakingDetails, EntityReferenceData> {
	public StockTakingDetailsWS() {
		super("StockTakingDetails");
	}
}
