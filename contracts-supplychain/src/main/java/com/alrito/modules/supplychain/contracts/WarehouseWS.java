package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOWarehouse;

/**
 * Client proxy for Warehouse; the base receives the DTO name without its prefix.
 */
public class WarehouseWS extends BaseEntityServiceProxy<DTOWarehouse, EntityReferenceData> {
	public WarehouseWS() {
		super("Warehouse");
	}
}
