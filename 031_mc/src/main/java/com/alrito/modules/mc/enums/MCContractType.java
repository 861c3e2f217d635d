/*
 * Declares four constants; ordinals run from Labor at 0 to ConsumedItems at 3.
 */
package com.alrito.modules.mc.enums;

public enum MCContractType {

	Labor , EquipmentsItems , OperationAndMaintenance , ConsumedItems
	
}
