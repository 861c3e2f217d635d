/*
 * Declares one constant, FreeItem, as the transaction line item type.
 */
package com.alrito.modules.supplychain.enums;

public enum TransLineItemType {
	FreeItem
}
