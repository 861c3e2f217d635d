/*
 * Five fiscal period types; Normal is declared last, so its ordinal is four.
 */
package com.alrito.modules.basic.enums;

public enum FiscalPeriodType {
	Openning, Adjustment, PurgePeriod, Closing, Normal
}
