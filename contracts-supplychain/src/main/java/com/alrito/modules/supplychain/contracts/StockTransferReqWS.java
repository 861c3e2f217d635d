package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTransferReq;

/**
 * Client proxy for StockTransferReq; the base receives the DTO name without its prefix.
 */
public class StockTransferReqWS extends BaseEntityServiceProxy<DTOStockTransferReq, EntityReferenceData> {
	public StockTransferReqWS() {
		super("StockTransferReq");
	}
}
