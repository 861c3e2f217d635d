/*
 * Binds the shared entity service proxy to the entity name TRSalesReturn, typed on
 * DTOTRSalesReturn and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRSalesReturn;

public class TRSalesReturnWS extends BaseEntityServiceProxy<DTOTRSalesReturn, EntityReferenceData> {
	public TRSalesReturnWS() {
		super("TRSalesReturn");
	}
}
