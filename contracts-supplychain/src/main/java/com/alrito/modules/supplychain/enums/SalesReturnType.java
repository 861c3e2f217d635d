/*
 * Declares one constant, Full, as the sales return type.
 */
package com.alrito.modules.supplychain.enums;

public enum SalesReturnType {
	Full
}
