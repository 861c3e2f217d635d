/*
 * Binds the shared entity service proxy to the entity name TRPurchaseOrder, typed on
 * DTOTRPurchaseOrder and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRPurchaseOrder;

public class TRPurchaseOrderWS extends BaseEntityServiceProxy<DTOTRPurchaseOrder, EntityReferenceData> {
	public TRPurchaseOrderWS() {
		super("TRPurchaseOrder");
	}
}
