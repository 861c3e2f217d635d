/*
 * Binds BaseEntityServiceProxy to DTOAggregatedProductionOrder and EntityReferenceData; every
 * operation it offers comes from the superclass.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOAggregatedProductionOrder;

public class AggregatedProductionOrderWS extends BaseEntityServiceProxy<DTOAggregatedProductionOrder, EntityReferenceData> {

	public AggregatedProductionOrderWS() {
		// The entity name literal is the only per-entity setting and goes unchanged to the
		// superclass constructor.
		super("AggregatedProductionOrder");
	}

}
