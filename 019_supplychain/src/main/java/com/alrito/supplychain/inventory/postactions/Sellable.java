/*
 * Declares three constants, Yes, No and Any, with no fields or behavior of their own.
 */
package com.alrito.supplychain.inventory.postactions;

public enum Sellable {
	Yes, No, Any
}
