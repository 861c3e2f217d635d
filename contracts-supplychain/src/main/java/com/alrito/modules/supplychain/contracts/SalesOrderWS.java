package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;

/**
 * Client proxy for SalesOrder; the base receives the DTO name without its prefix.
 */
public class SalesOrderWS extends BaseEntityServiceProxy<DTOSalesOrder, EntityReferenceData> {
	public SalesOrderWS() {
		super("SalesOrder");
	}
}
