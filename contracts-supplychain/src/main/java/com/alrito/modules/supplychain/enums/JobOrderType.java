/*
 * Two job order kinds: a service order or a complete order.
 */
package com.alrito.modules.supplychain.enums;

public enum JobOrderType {
	ServiceOrder, CompleteOrder
}
