/*
 * Binds BaseEntityServiceProxy to DTOProductionOrderRequest and EntityReferenceData; all behaviour
 * is inherited from the superclass.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrderRequest;

public class ProductionOrderRequestWS extends BaseEntityServiceProxy<DTOProductionOrderRequest, EntityReferenceData> {

	public ProductionOrderRequestWS() {
		// Passes the literal entity name unchanged to the superclass constructor.
		super("ProductionOrderRequest");
	}

}
