package com.alrito.modules.accounting.enums;

/**
 * Four constants: ConstantValue, DebitMinusCredit, CreditMinusDebit and SettingsFile, in that
 * order.
 */
public enum FSDebitCreditEquationType {
	ConstantValue, DebitMinusCredit, CreditMinusDebit, SettingsFile
}
