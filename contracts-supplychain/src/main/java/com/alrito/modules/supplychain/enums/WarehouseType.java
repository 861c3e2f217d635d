/*
 * Two warehouse kinds: inspection or storage.
 */
package com.alrito.modules.supplychain.enums;

public enum WarehouseType {
	Inspection, Storage
}
