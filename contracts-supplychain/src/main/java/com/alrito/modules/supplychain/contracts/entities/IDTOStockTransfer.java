/*
 * Reads and replaces two pairs of warehouse and locator references, the to pair and the send-to
 * pair. The update methods take Object, so each implementation decides which value types it
 * accepts.
 */
package com.alrito.modules.supplychain.contracts.entities;

public interface IDTOStockTransfer {

	com.alrito.common.flatobjects.EntityReferenceData fetchSendToLocator();

	com.alrito.common.flatobjects.EntityReferenceData fetchSendToWarehouse();

	com.alrito.common.flatobjects.EntityReferenceData fetchToLocator();

	com.alrito.common.flatobjects.EntityReferenceData fetchToWarehouse();

	void updateSendToLocator(Object arg0);

	void updateSendToWarehouse(Object arg0);

	void updateToLocator(Object arg0);

	void updateToWarehouse(Object arg0);
}
