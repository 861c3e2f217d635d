package com.alrito.modules.accounting.enums;

/**
 * One constant, Closed, so values() returns a single-element array.
 */
public enum TreasuryBillState {
	Closed
}
