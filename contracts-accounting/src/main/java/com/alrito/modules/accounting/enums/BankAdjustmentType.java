package com.alrito.modules.accounting.enums;

/**
 * Two constants, Credit then Debit; declaration order sets their ordinals.
 */
public enum BankAdjustmentType {
	Credit, Debit
}
