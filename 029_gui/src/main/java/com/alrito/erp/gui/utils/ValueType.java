/*
 * Marks whether an amount is a percentage or a plain value.
 */
package com.alrito.erp.gui.utils;

public enum ValueType {
	
	Percentage,
	Value
	
}
