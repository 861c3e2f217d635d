/*
 * Three returnable options: Yes, No and Any.
 */
package com.alrito.supplychain.inventory.postactions;

public enum Returnable {
	Yes, No, Any
}
