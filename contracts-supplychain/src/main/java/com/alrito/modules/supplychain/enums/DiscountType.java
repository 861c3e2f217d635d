/*
 * Declares one constant, Value, as the discount type.
 */
package com.alrito.modules.supplychain.enums;

public enum DiscountType {
	Value
}
