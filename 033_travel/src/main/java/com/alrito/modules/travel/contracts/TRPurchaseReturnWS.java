/*
 * Binds the shared entity service proxy to the entity name TRPurchaseReturn, typed on
 * DTOTRPurchaseReturn and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRPurchaseReturn;

public class TRPurchaseReturnWS extends BaseEntityServiceProxy<DTOTRPurchaseReturn, EntityReferenceData> {
	public TRPurchaseReturnWS() {
		super("TRPurchaseReturn");
	}
}
