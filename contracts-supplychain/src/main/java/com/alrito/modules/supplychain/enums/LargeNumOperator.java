/*
 * Upper-bound comparisons: strictly less than, or less than or equal.
 */
package com.alrito.modules.supplychain.enums;

public enum LargeNumOperator {
	LessThan, LessThanOrEqual
}
