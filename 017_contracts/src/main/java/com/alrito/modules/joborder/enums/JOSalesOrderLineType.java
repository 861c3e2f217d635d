/*
 * Two order line kinds: Main has ordinal 0 and Sub has ordinal 1.
 */
package com.alrito.modules.joborder.enums;

public enum JOSalesOrderLineType {
	Main, Sub;
}
