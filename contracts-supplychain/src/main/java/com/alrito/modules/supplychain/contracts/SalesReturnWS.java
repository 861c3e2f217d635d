package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesReturn;

/**
 * Client proxy for SalesReturn; the base receives the DTO name without its prefix.
 */
public class SalesReturnWS extends BaseEntityServiceProxy<DTOSalesReturn, EntityReferenceData> {
	public SalesReturnWS() {
		super("SalesReturn");
	}
}
