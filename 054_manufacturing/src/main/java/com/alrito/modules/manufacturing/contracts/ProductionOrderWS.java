/*
 * Binds BaseEntityServiceProxy to DTOProductionOrder and EntityReferenceData, declaring no
 * operations beyond the constructor.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;

public class ProductionOrderWS extends BaseEntityServiceProxy<DTOProductionOrder, EntityReferenceData> {

	public ProductionOrderWS() {
		// Hands the superclass the literal name ProductionOrder.
		super("ProductionOrder");
	}

}
