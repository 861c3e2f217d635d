package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssueReq;

/**
 * Client proxy for StockIssueReq; the base receives the DTO name without its prefix.
 */
public class StockIssueReqWS extends BaseEntityServiceProxy<DTOStockIssueReq, EntityReferenceData> {
	public StockIssueReqWS() {
		super("StockIssueReq");
	}
}
