/*
 * Three-valued choice for the manufactured status: Yes, No or Any.
 */
package com.alrito.supplychain.inventory.postactions;

public enum Manufactured {
	Yes, No, Any
}
