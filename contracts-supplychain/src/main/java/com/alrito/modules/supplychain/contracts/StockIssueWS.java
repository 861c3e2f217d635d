package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;

/**
 * Client proxy for StockIssue; the base receives the DTO name without its prefix.
 */
public class StockIssueWS extends BaseEntityServiceProxy<DTOStockIssue, EntityReferenceData> {
	public StockIssueWS() {
		super("StockIssue");
	}
}
