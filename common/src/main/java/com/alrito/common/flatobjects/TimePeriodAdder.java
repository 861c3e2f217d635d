package com.alrito.common.flatobjects;

/** Adds a count of time units (a TimePeriodType) to a date, on the caller's calendar. */
@FunctionalInterface
public interface TimePeriodAdder {

	java.util.Date add(java.util.Date date, com.alrito.common.constants.TimePeriodType periodType, java.math.BigDecimal count);
}
