/*
 * Binds BaseEntityServiceProxy to DTOManufacturingStockTaking and EntityReferenceData; all
 * behaviour is inherited from the superclass.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOManufacturingStockTaking;

public class ManufacturingStockTakingWS extends BaseEntityServiceProxy<DTOManufacturingStockTaking, EntityReferenceData> {

	public ManufacturingStockTakingWS() {
		// Passes the literal entity name unchanged to the superclass constructor.
		super("ManufacturingStockTaking");
	}

}
