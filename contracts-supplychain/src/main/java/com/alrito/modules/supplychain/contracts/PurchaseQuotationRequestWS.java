package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseQuotationRequest;

/**
 * Client proxy for PurchaseQuotationRequest; the base receives the DTO name without its prefix.
 */
public class PurchaseQuotationRequestWS extends BaseEntityServiceProxy<DTOPurchaseQuotationRequest, EntityReferenceData> {
	public PurchaseQuotationRequestWS() {
		super("PurchaseQuotationRequest");
	}
}
