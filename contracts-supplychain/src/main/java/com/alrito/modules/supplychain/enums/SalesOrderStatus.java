/*
 * Three sales order statuses: Packaged, Canceled, and Other1.
 */
package com.alrito.modules.supplychain.enums;

public enum SalesOrderStatus {
	Packaged, Canceled, Other1
}
