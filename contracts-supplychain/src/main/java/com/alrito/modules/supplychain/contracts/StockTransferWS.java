package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTransfer;

/**
 * Client proxy for StockTransfer; the base receives the DTO name without its prefix.
 */
public class StockTransferWS extends BaseEntityServiceProxy<DTOStockTransfer, EntityReferenceData> {
	public StockTransferWS() {
		super("StockTransfer");
	}
}
