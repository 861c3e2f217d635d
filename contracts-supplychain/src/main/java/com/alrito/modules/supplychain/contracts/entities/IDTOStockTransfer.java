package com.alrito.modules.supplychain.contracts.entities;

public interface IDTOStockTransfer {

	com.alrito.common.flatobjects.EntityReferenceData fetchSendToLocator();

	com.alrito.common.flatobjects.EntityReferenceData fetchSendToWarehouse();

	com.alrito.common.flatobjects.EntityReferenceData fetchToLocator();

	com.alrito.common.flatobjects.EntityReferenceData fetchToWarehouse();

	void updateSendToLocator(Object sendToLocator);

	void updateSendToWarehouse(Object sendToWarehouse);

	void updateToLocator(Object toLocator);

	void updateToWarehouse(Object toWarehouse);
}
