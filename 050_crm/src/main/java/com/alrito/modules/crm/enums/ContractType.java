/*
 * Two contract kinds: WarrantyContract and MaintenanceContract.
 */
package com.alrito.modules.crm.enums;

public enum ContractType {
	WarrantyContract, MaintenanceContract
}
