package com.alrito.modules.accounting.enums;

/**
 * Two constants, InValue and OutValue; valueOf rejects any other name.
 */
public enum IPTermType {
	InValue, OutValue
}
