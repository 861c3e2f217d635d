package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesReturnRequest;

/**
 * Client proxy for SalesReturnRequest; the base receives the DTO name without its prefix.
 */
public class SalesReturnRequestWS extends BaseEntityServiceProxy<DTOSalesReturnRequest, EntityReferenceData> {
	public SalesReturnRequestWS() {
		super("SalesReturnRequest");
	}
}
