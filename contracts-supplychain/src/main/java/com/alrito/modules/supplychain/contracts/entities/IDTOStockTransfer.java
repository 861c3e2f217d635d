package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.BaseEntityDTO;

public interface IDTOStockTransfer {

	BaseEntityDTO fetchSendToLocator();

	BaseEntityDTO fetchSendToWarehouse();

	BaseEntityDTO fetchToLocator();

	BaseEntityDTO fetchToWarehouse();

	void updateSendToLocator(Object arg0);

	void updateSendToWarehouse(Object arg0);

	void updateToLocator(Object arg0);

	void updateToWarehouse(Object arg0);
}
