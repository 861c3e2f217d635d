package com.alrito.modules.supplychain.contracts.entities;

public interface IDTOStockTransfer {

	Object fetchSendToLocator();

	Object fetchSendToWarehouse();

	Object fetchToLocator();

	Object fetchToWarehouse();

	void updateSendToLocator(Object arg0);

	void updateSendToWarehouse(Object arg0);

	void updateToLocator(Object arg0);

	void updateToWarehouse(Object arg0);
}
