package com.alrito.modules.accounting.enums;

/**
 * Three constants, Initial, InProgress and Released; compareTo follows this declared order.
 */
public enum FixedDepositState {
	Initial, InProgress, Released
}
