/*
 * Passes period additions straight to TimePeriodUtils, so null arguments, month ends and
 * fractional counts behave exactly as they do there.
 */
package com.alrito.common.utils;

import java.math.BigDecimal;
import java.util.Date;

import com.alrito.common.constants.TimePeriodType;

/** Time periods on the normal (Gregorian) calendar. */
public class TimePeriodUtilsNormal {

	public static Date addTimePeriodToDate(Date date, TimePeriodType type, BigDecimal count) {
		return TimePeriodUtils.addTimePeriodToDate(date, type, count);
	}
}
