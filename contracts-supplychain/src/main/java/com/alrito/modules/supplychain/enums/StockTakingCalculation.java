/*
 * Declares one constant, OnValueDate, as the stock taking calculation.
 */
package com.alrito.modules.supplychain.enums;

public enum StockTakingCalculation {
	OnValueDate
}
