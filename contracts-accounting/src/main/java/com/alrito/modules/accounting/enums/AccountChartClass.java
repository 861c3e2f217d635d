package com.alrito.modules.accounting.enums;

/**
 * One constant, BalanceSheet, so values() returns a one-element array.
 */
public enum AccountChartClass {
	BalanceSheet
}
