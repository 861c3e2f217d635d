/*
 * Declares one constant, Initial, as the item request status.
 */
package com.alrito.modules.supplychain.enums;

public enum ItemRequestStatus {
	Initial
}
