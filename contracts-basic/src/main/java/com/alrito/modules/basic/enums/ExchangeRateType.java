/*
 * Four exchange rate kinds: Annual, Period, Daily and DateRange, in ordinal order.
 */
package com.alrito.modules.basic.enums;

public enum ExchangeRateType {
	Annual, Period, Daily, DateRange
}
