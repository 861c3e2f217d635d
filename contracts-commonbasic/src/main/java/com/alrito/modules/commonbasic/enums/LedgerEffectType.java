/*
 * Two constants: Credit comes first with ordinal 0, and Debit comes second.
 */
package com.alrito.modules.commonbasic.enums;

public enum LedgerEffectType {
	Credit, Debit
}
