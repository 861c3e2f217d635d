/*
 * Lower-bound comparisons: strictly greater than, or greater than or equal.
 */
package com.alrito.modules.supplychain.enums;

public enum LeastNumOperator {
	GreaterThan, GreaterThanOrEqual
}
