/*
 * Binds the shared entity service proxy to the entity name TRSalesOrder, typed on DTOTRSalesOrder
 * and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRSalesOrder;

public class TRSalesOrderWS extends BaseEntityServiceProxy<DTOTRSalesOrder, EntityReferenceData> {
	public TRSalesOrderWS() {
		super("TRSalesOrder");
	}
}
