/*
 * Lists five advance payment methods; valueOf needs the exact, case-sensitive constant names.
 */
package com.alrito.modules.basic.enums;

public enum AdvancePaymentMethod {
	FirstNextExtract, FinalExtract, FixedValueWithEveryExtract, PercentageWithEveryExtract, PercentageFromDueValueWithEveryExtract
}
