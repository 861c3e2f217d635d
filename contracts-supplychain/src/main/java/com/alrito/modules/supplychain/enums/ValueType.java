/*
 * An amount is given either as a plain value or as a percentage.
 */
package com.alrito.modules.supplychain.enums;

public enum ValueType {
	Value, Percentage
}
