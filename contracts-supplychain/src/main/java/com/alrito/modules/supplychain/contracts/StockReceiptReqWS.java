package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockReceiptReq;

/**
 * Client proxy for StockReceiptReq; the base receives the DTO name without its prefix.
 */
public class StockReceiptReqWS extends BaseEntityServiceProxy<DTOStockReceiptReq, EntityReferenceData> {
	public StockReceiptReqWS() {
		super("StockReceiptReq");
	}
}
