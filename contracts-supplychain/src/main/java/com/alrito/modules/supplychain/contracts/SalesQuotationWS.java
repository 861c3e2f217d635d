package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesQuotation;

/**
 * Client proxy for SalesQuotation; the base receives the DTO name without its prefix.
 */
public class SalesQuotationWS extends BaseEntityServiceProxy<DTOSalesQuotation, EntityReferenceData> {
	public SalesQuotationWS() {
		super("SalesQuotation");
	}
}
